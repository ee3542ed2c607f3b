package app.ui.listener;

import com.appyet.activity.ProfileActivity;
import com.appyet.entity.firebase.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.world.news.corr.R;

/**
 * Fills the profile cover view from the result passed to onSuccess. The result is cast to the
 * document type, so any other type throws ClassCastException.
 */
public class ProfileCoverListener implements OnSuccessListener {
    public final ProfileActivity profileActivity;

    public ProfileCoverListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onSuccess(Object o) {
        f.f.c.f.g_2 doc = (f.f.c.f.g_2) o;
        User user = doc.a(User.class);
        // Both a missing user and a user without a cover URI fall back to the placeholder.
        if (user == null || user.getCoverUri() == null) {
            // No cover set: show the camera placeholder
            ProfileActivity.getCoverView(this.profileActivity).setActualImageResource(R.drawable.ic_photo_camera_white_24dp);
        } else {
            com.facebook.i.f.a_2 hierarchy = ProfileActivity.getCoverView(this.profileActivity).getHierarchy();
            hierarchy.a(com.facebook.i.e.t.g);
            // The changed hierarchy is set back on the view before the image URI is assigned.
            ProfileActivity.getCoverView(this.profileActivity).setHierarchy(hierarchy);
            ProfileActivity.getCoverView(this.profileActivity).setImageURI(user.getCoverUri());
        }
    }
}

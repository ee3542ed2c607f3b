/*
 * Fills the profile cover image once a user document read from Firestore succeeds. It maps the
 * snapshot to a User and shows a camera placeholder when there is no user or no cover URI.
 * Otherwise it loads the cover URI, center-cropped, into the activity's cover view.
 */
package app.ui.listener;

import com.appyet.activity.ProfileActivity;
import com.appyet.entity.firebase.User;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.world.news.corr.R;

public class ProfileCoverListener implements OnSuccessListener {
    public final ProfileActivity profileActivity;

    public ProfileCoverListener(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the task's result is a DocumentSnapshot; any other result type throws
        // ClassCastException here.
        DocumentSnapshot doc = (DocumentSnapshot) o;
        User user = doc.toObject(User.class);
        if (user == null || user.getCoverUri() == null) {
            // No cover set: show the camera placeholder
            ProfileActivity.getCoverView(this.profileActivity).setActualImageResource(R.drawable.ic_photo_camera_white_24dp);
        } else {
            GenericDraweeHierarchy hierarchy = ProfileActivity.getCoverView(this.profileActivity).getHierarchy();
            // The scale type is set and the hierarchy reapplied before setImageURI, so the loaded
            // cover fills the view and crops the overflow.
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ProfileActivity.getCoverView(this.profileActivity).setHierarchy(hierarchy);
            ProfileActivity.getCoverView(this.profileActivity).setImageURI(user.getCoverUri());
        }
    }
}

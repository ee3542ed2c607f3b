/*
 * Builds a fixed list of five rows from the intent extras: an avatar row with the name, a section,
 * the email row, a divider and a Reload button. It then reads the users/<userId> document from
 * Firestore and hands a successful read to ProfileCoverListener together with the activity. The
 * activity is also the adapter's callback, so a tap on Reload comes back to onButtonClick and runs
 * the same read again.
 */
package com.appyet.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.ui.adapter.ProfileItemAdapter;
import app.ui.listener.ProfileCoverListener;
import app.ui.model.ProfileItem;
import app.ui.model.ProfileItem.ProfileItemType;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.world.news.corr.R;

import java.util.ArrayList;

/**
 * Shows the profile of the user named in the intent, with the cover from the user's document.
 */
public class ProfileActivity extends Activity implements ProfileItemAdapter.ItemCallback {
    private SimpleDraweeView coverView;
    private String userId;

    /**
     * Static accessor that lets code outside the class, such as the tests, reach the private cover
     * view.
     */
    public static SimpleDraweeView getCoverView(ProfileActivity activity) {
        return activity.coverView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.profile);
        this.coverView = this.findViewById(R.id.cover);
        this.userId = this.getIntent().getStringExtra("userId");

        ArrayList<ProfileItem> items = new ArrayList<>();
        // The avatar row uses only its label, which holds the name; its value stays null.
        items.add(new ProfileItem(ProfileItemType.Item_Avatar, this.getIntent().getStringExtra("name"), null));
        items.add(new ProfileItem(ProfileItemType.Section, null, null));
        items.add(new ProfileItem(ProfileItemType.Item, this.getString(R.string.email),
                this.getIntent().getStringExtra("email")));
        items.add(new ProfileItem(ProfileItemType.Divider, null, null));
        items.add(new ProfileItem(ProfileItemType.Item_Button, this.getString(R.string.reload), null));
        ProfileItemAdapter adapter = new ProfileItemAdapter(this, R.layout.profile_item, items);
        // The activity registers itself here so that button taps reach onButtonClick.
        adapter.callback = this;
        ((ListView) this.findViewById(R.id.list)).setAdapter(adapter);
        this.loadProfile();
    }

    @Override
    public void onButtonClick(ProfileItem item) {
        // Reload is the only button row, so any button tap reloads and the item does not need to
        // be checked.
        this.loadProfile();
    }

    /**
     * Only a success listener is attached. If the read fails, nothing on screen changes.
     */
    private void loadProfile() {
        FirebaseFirestore.getInstance().document("users/" + this.userId).get()
                .addOnSuccessListener(new ProfileCoverListener(this));
    }
}

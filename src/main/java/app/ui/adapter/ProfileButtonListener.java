/*
 * Click listener made for one button row that holds the adapter and that row's item. A tap passes
 * the item to onButtonClick on whatever ProfileItemAdapter.getCallback returns for that adapter.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.model.ProfileItem;

/**
 * Hands the item of a tapped button row to the adapter's callback.
 */
public class ProfileButtonListener implements View.OnClickListener {
    public final ProfileItemAdapter adapter;
    public final ProfileItem item;

    public ProfileButtonListener(ProfileItemAdapter adapter, ProfileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ProfileItemAdapter.getCallback(this.adapter).onButtonClick(this.item);
    }
}

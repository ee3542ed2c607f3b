/*
 * Renders a list of ProfileItem rows in one of several layouts chosen by each item's type:
 * label/value rows, section rows, dividers, avatar rows and button rows. getViewTypeCount and
 * getItemViewType tell the list how many recycled-view pools to keep and which pool a row belongs
 * to. That lets getView reuse convertView without checking which layout it came from. Button rows
 * get a ProfileButtonListener built from this adapter and the item. The public callback field,
 * read through the static getCallback, holds an ItemCallback set from outside the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.model.ProfileItem;

import com.facebook.drawee.view.SimpleDraweeView;
import com.world.news.corr.R;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;

public class ProfileItemAdapter extends ArrayAdapter<ProfileItem> {
    public ItemCallback callback;

    public ProfileItemAdapter(Context context, int resource, ArrayList<ProfileItem> objects) {
        super(context, resource, objects);
    }

    public static ItemCallback getCallback(ProfileItemAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, 0 to 4; a smaller count would let the
        // list hand a row a recycled view inflated from another layout.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Types are tested in order, and anything not matched, Divider included, falls into type
        // 4; for example an Item_Button row returns 3.
        ProfileItem item = this.getItem(position);
        if (item.type == ProfileItem.ProfileItemType.Item)
            return 0;
        else if (item.type == ProfileItem.ProfileItemType.Section)
            return 1;
        else if (item.type == ProfileItem.ProfileItemType.Item_Avatar)
            return 2;
        else if (item.type == ProfileItem.ProfileItemType.Item_Button)
            return 3;
        else
            return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is reused as is, which is only sound because the view types keep
        // each layout in its own recycle pool.
        View v = convertView;
        LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ProfileItem p = this.getItem(position);
        if (p.type == ProfileItem.ProfileItemType.Item) {
            if (v == null) {
                v = vi
                        .inflate(R.layout.profile_item, parent, false);
            }

            // Label and value are set on every call because a recycled view still shows the text
            // of the row it displayed before.
            TextView label = v.findViewById(R.id.label);
            TextView value = v.findViewById(R.id.value);
            label.setText(p.label);
            value.setText(p.value);
        } else if (p.type == ProfileItem.ProfileItemType.Section) {
            if (v == null) {
                v = vi
                        .inflate(R.layout.section, parent, false);
            }
        } else if (p.type == ProfileItem.ProfileItemType.Divider) {
            if (v == null) {
                v = vi
                        .inflate(R.layout.divider, parent, false);
            }

        } else if (p.type == ProfileItem.ProfileItemType.Item_Avatar) {
            if (v == null) {
                v = vi
                        .inflate(R.layout.profile_item_avatar, parent, false);
            }

            TextView label = v.findViewById(R.id.label);
            SimpleDraweeView avatar = v.findViewById(R.id.avatar);
            label.setText(p.label);
            avatar.setVisibility(View.VISIBLE);
        } else if (p.type == ProfileItem.ProfileItemType.Item_Button) {
            if (v == null) {
                v = vi
                        .inflate(R.layout.profile_item_button, parent, false);
            }

            FButton btn = v.findViewById(R.id.btn);
            btn.setText(p.label);
            // A fresh listener is attached on each bind, replacing the one a recycled button
            // carried, so a click refers to item p and not to an earlier row.
            btn.setOnClickListener(new ProfileButtonListener(this, p));
        }

        // For a type that matches no branch above, convertView is returned unchanged.
        return v;
    }

    public interface ItemCallback {
        /**
         * Receives the item whose button row was clicked.
         */
        void onButtonClick(ProfileItem item);
    }
}

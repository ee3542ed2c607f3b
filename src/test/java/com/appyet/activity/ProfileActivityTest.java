/*
 * Robolectric tests that open ProfileActivity with fixed extras against the in-memory Firestore.
 * They check the list rows and the URI held by the cover's image request. open idles the main
 * looper so the Firestore success listener has run before any assertion.
 */
package com.appyet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.world.news.corr.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    /**
     * The cover URI expected while no coverUri is known: a resource URI of the camera drawable.
     */
    private static final String PLACEHOLDER = "res:/" + R.drawable.ic_photo_camera_white_24dp;
    private ProfileActivity activity;
    private ListView list;

    private void open(String userId) {
        this.activity = Robolectric.buildActivity(ProfileActivity.class, new Intent()
                .putExtra("userId", userId).putExtra("name", "Ada").putExtra("email", "ada@example.org")).setup().get();
        this.list = this.activity.findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView row(int position, int id) {
        // Builds a fresh row view through the adapter instead of reading the ListView's children,
        // which may not be laid out yet.
        return this.list.getAdapter().getView(position, null, this.list).findViewById(id);
    }

    /** Whether the cover's image request is for the URI. */
    private boolean shows(String uri) {
        // Depends on the controller's toString listing the URI followed by a comma, so a URI that
        // is only a prefix of another does not match.
        return String.valueOf(ProfileActivity.getCoverView(this.activity).getController()).contains("uri=" + uri + ",");
    }

    @Test
    public void rowsShowByType() {
        open("rows");
        // Expected view types by row: avatar 2, section 1, item 0, divider 4, button 3.
        int[] types = {2, 1, 0, 4, 3};
        for (int position = 0; position < 5; position++) {
            assertEquals(types[position], this.list.getAdapter().getItemViewType(position));
        }
        assertEquals("Ada", row(0, R.id.label).getText());
        assertEquals("Email", row(2, R.id.label).getText());
        assertEquals("ada@example.org", row(2, R.id.value).getText());
        assertEquals("Reload", row(4, R.id.btn).getText());
    }

    @Test
    public void reloadShowsCoverAddedAfterOpening() {
        open("late");
        assertTrue(shows(PLACEHOLDER));
        // Written after opening, so only the reload can pick it up: performClick runs the read
        // again and idle delivers its result.
        FirebaseFirestore.getInstance().document("users/late").set(Map.of("coverUri", "http://img.example/c.jpg"));
        row(4, R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows("http://img.example/c.jpg"));
        // A real cover is also expected to be cropped to fill the view.
        assertEquals(ScalingUtils.ScaleType.CENTER_CROP,
                ProfileActivity.getCoverView(this.activity).getHierarchy().getActualImageScaleType());
    }

    @Test
    public void userWithoutCoverGetsPlaceholder() {
        // The document exists but has no coverUri, so the placeholder must stay.
        FirebaseFirestore.getInstance().document("users/plain").set(Map.of());
        open("plain");
        assertTrue(shows(PLACEHOLDER));
    }
}

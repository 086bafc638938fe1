/*
 * Drives a real RecyclerView under Robolectric with a HorizontalSlideItemAnimator, advancing the
 * paused main looper in 16 ms steps so each animation phase can be inspected. One round batches an
 * insert, a remove and a change, then checks that the animator reports running and that the old
 * and new contents are both on screen. It then runs enough frames for every animation to end and
 * checks that each row is back at rest. A second round does the same for a move. The adapter reads
 * the shared items list, so each list edit must be paired with the notify call for the same index.
 */
package app.recycler.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ItemAnimatorBaseTest {

    /**
     * Backing data for the adapter; editing it and then notifying the adapter is what starts each
     * animation.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // A fixed 50-pixel height is what lets assertInPlace expect row i at top 50 * i.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    /**
     * Each step advances the clock 16 ms, so frames(60) covers 960 ms, enough for the animations
     * here to finish.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Passes only when rows are in the given order, stacked without gaps, and left with no
     * translation and full alpha, meaning no animation state is left on any view.
     */
    private static void assertInPlace(RecyclerView list, String... texts) {
        assertEquals(texts.length, list.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(texts[i], ((TextView) row).getText().toString());
            assertEquals(50 * i, row.getTop());
            assertEquals(0, row.getTranslationX(), 0);
            assertEquals(0, row.getTranslationY(), 0);
            assertEquals(1, row.getAlpha(), 0);
        }
    }

    @Test
    public void addRemoveMoveAndChangeEndInPlace() {
        ShadowChoreographer.setPaused(true); // frames come only as the test moves the clock
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ItemAnimatorBase animator = new HorizontalSlideItemAnimator();
        list.setItemAnimator(animator);
        list.setAdapter(adapter);
        activity.setContentView(list);
        frames(5);
        assertInPlace(list, "a", "b", "c", "d");

        int[] finished = {0};
        items.add(0, "new");
        adapter.notifyItemInserted(0);
        items.remove("b");
        // Index 2 because the insert at 0 shifted "b" from 1 to 2; after removal the list is [new,
        // a, c, d], so set(2, "c2") changes "c".
        adapter.notifyItemRemoved(2);
        items.set(2, "c2");
        adapter.notifyItemChanged(2);
        frames(2);
        // The listener passed here is expected to run exactly once, after all pending animations
        // end, which the later check finished[0] == 1 confirms.
        assertTrue(animator.isRunning(() -> finished[0]++));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertTrue(shown.containsAll(Arrays.asList("b", "c", "c2"))); // b leaving, c fading into c2
        frames(60);
        assertFalse(animator.isRunning());
        assertEquals(1, finished[0]);
        assertInPlace(list, "new", "a", "c2", "d");

        // Removing index 0 takes "new" out, and adding it at 3 gives [a, c2, d, new], which
        // matches notifyItemMoved(0, 3).
        items.add(3, items.remove(0));
        adapter.notifyItemMoved(0, 3);
        frames(2);
        assertTrue(animator.isRunning());
        frames(60);
        assertFalse(animator.isRunning());
        assertInPlace(list, "a", "c2", "d", "new");
    }
}

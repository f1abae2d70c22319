package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The association home opens on its home section, which shows the association's feed cards,
 * and loads the app settings that other screens read; a card's "view all" switches to the section it names.
 */
@RunWith(RobolectricTestRunner.class)
public class AssociationMainActivityTest {

    @Test
    public void showsTheHomeFeedAndSwitchesSections() throws Exception {
        JobRun.reset();
        JobRun.answer("association/get-association-home-feed/1", "[{\"type\":\"tournaments\",\"title\":\"Open tournaments\","
                + "\"view_all\":true,\"data\":[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Pune\"}]}]");
        JobRun.answer("other/get-app-config-data/-1", "{\"premium\":{},\"dm_settings\":{},\"more_app_menu\":[]}");
        AssociationMainActivity home = JobRun.launch(AssociationMainActivity.class, new Intent());
        assertNotNull(NorviRex.getApp().premiumFeaturesSetting);

        List<String> texts = JobRun.texts(home);
        assertTrue(texts.toString(), texts.contains("Open tournaments"));
        assertTrue(texts.toString(), texts.contains("Monsoon Cup"));
        assertEquals(5, home.bottomNavigationView.getMenu().size());

        RecyclerView cards = home.pagerAdapter.getFragment(0).getView().findViewById(R.id.rvDashboard);
        JobRun.assertApart(cards.getChildAt(0));
        JobRun.tapRow(cards, 0, R.id.tvViewAll);
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(home.sections.get(2).getTitle(), home.tvToolBarName.getText().toString());
    }
}

package com.norvirex.norvirex.story;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt;
import com.norvirex.norvirex.model.AddStorySettingForGround;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A ground's text story cycles through the colours its settings give. */
@RunWith(RobolectricTestRunner.class)
public class AddTextStoryActivityTest {

    /** A colour code that is no hex colour is passed over, at the start and while cycling. */
    @Test
    public void aColourCodeThatIsNoHexKeepsTheColourBefore() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        AddStorySettingForGround settings = new AddStorySettingForGround();
        settings.setColorCodeList(new ArrayList<>(List.of("green", "#1B5E20", "dark blue")));
        ActivityAddTextStatusKt activity = JobRun.launch(ActivityAddTextStatusKt.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityAddTextStatusKt.class).putExtra("market_place_setting_data", settings));
        JobRun.tap(activity.binding.imgChangeColor);
        JobRun.tap(activity.binding.imgChangeColor);
        assertEquals(Color.parseColor("#1B5E20"), activity.binding.imgChangeColor.getCircleBackgroundColor());
    }
}

/*
 * Robolectric tests of the story screens. One checks that non-hex colour codes from a ground's
 * settings are skipped when the colour button is tapped. Another checks that a text story the
 * server refuses leaves the screen open and shows the server's message. The third checks that a
 * photo upload that fails shows the error, and that a second send, now answered with success,
 * returns RESULT_OK and finishes. Each test first resets JobRun and signs in, so no answer set by
 * one test is seen by another.
 */
package com.norvirex.norvirex.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt;
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt;
import com.norvirex.norvirex.model.AddStorySettingForGround;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A ground's text story cycles through the colours its settings give; a story that fails to go up says so. */
@RunWith(RobolectricTestRunner.class)
public class AddTextStoryActivityTest {

    /** A colour code that is no hex colour is passed over, at the start and while cycling. */
    @Test
    public void aColourCodeThatIsNoHexKeepsTheColourBefore() throws Exception {
        // Clears the shared JobRun state before signing in, so earlier tests' answers don't reach
        // this one.
        JobRun.reset();
        JobRun.signIn();
        AddStorySettingForGround settings = new AddStorySettingForGround();
        // Only the middle entry is a hex code, and the assertion wants that colour after two taps.
        // This holds only if every non-hex entry the cycle lands on leaves the colour shown before
        // it in place.
        settings.setColorCodeList(new ArrayList<>(List.of("green", "#1B5E20", "dark blue")));
        ActivityAddTextStatusKt activity = JobRun.launch(ActivityAddTextStatusKt.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityAddTextStatusKt.class).putExtra("market_place_setting_data", settings));
        JobRun.tap(activity.binding.imgChangeColor);
        JobRun.tap(activity.binding.imgChangeColor);
        // Color.parseColor gives the packed ARGB int, the same form the circle reports its
        // background in.
        assertEquals(Color.parseColor("#1B5E20"), activity.binding.imgChangeColor.getCircleBackgroundColor());
    }

    /** A text story the server refuses leaves the screen open with the server's error. */
    @Test
    public void aRefusedTextStoryShowsItsError() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Set before launch, so the request that Publish sends finds it. The body has only an
        // error object, no data.
        JobRun.answer("story/bmg-story-with-text", "{\"error\":{\"code\":22,\"message\":\"The story could not be stored\"}}");
        ActivityAddTextStatusKt activity = JobRun.launch(ActivityAddTextStatusKt.class, new Intent(RuntimeEnvironment.getApplication(), ActivityAddTextStatusKt.class));
        activity.binding.edtCaption.setText("Nets open at six");
        JobRun.tap(activity.binding.btnPublish);
        // Publishing replies off the test thread, so the screen is checked only after this request
        // has been answered.
        JobRun.awaitAnswer("story/bmg-story-with-text");
        // The message is the list of texts on screen, so a failure shows what was there instead.
        // The check also needs the activity not to be finishing.
        assertTrue(JobRun.texts(activity).toString(), !activity.isFinishing() && JobRun.texts(activity).contains("The story could not be stored"));
    }

    /** A photo whose upload fails leaves the screen open with the server's error and the photo, and send tries it again. */
    @Test
    public void aFailedPhotoUploadIsShownAndTheResendGoesUp() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("media/bmg-story-with-photo-caption", "{\"error\":{\"code\":22,\"message\":\"The photo could not be stored\"}}");
        ActivityAddPhotoStatusKt activity = JobRun.launch(ActivityAddPhotoStatusKt.class, new Intent(RuntimeEnvironment.getApplication(), ActivityAddPhotoStatusKt.class));
        // A real file, so the picked media points at an existing path. Its three bytes are not
        // image data.
        File photo = File.createTempFile("ground", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // Launching the screen starts the picker. Feeding that started intent back with RESULT_OK
        // and one LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION stands for a photo picked.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(new LocalMedia(photo.getPath(), photo.getPath(), "image/png")))));
        // Lets pending main-thread work run, so the pager's page holding ivSend exists before it
        // is searched.
        JobRun.settle(300);
        JobRun.tap(activity.binding.viewPagerImages.findViewById(R.id.ivSend));
        JobRun.awaitAnswer("media/bmg-story-with-photo-caption");
        assertTrue(JobRun.texts(activity).toString(), !activity.isFinishing() && JobRun.texts(activity).contains("The photo could not be stored"));

        // Replaces the answer on the same path with a success body. The second tap on the same
        // send button must then send a new request, which this time succeeds.
        JobRun.answer("media/bmg-story-with-photo-caption", "{\"data\":{},\"message\":\"Story added\"}");
        JobRun.tap(activity.binding.viewPagerImages.findViewById(R.id.ivSend));
        JobRun.awaitAnswer("media/bmg-story-with-photo-caption");
        // A successful send ends the screen with RESULT_OK, which its caller reads.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

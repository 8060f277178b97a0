/*
 * Runs the share screens under Robolectric and checks what each one sends. setUp writes a small
 * PNG to the cache directory and keeps its path and bytes. Most screens are opened with that path
 * as the "pic_uri" extra, and typeAndSend types the text and sends it. The test then reads the
 * requests kept in the static posts lists of the Facebook, Weibo and Twitter client classes. The
 * email screen is checked through the chooser intent it starts instead. Those lists and the Weibo
 * token are static, so setUp resets them before each test.
 */
package com.Jalrofen.DMM.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.Jalrofen.DMM.R;
import com.Jalrofen.DMM.activities.meter.FacebookActivity;
import com.Jalrofen.DMM.activities.meter.MeterMainActivity;
import com.Jalrofen.DMM.activities.meter.MeterShareEmail;
import com.Jalrofen.DMM.activities.meter.TweetActivity;
import com.Jalrofen.DMM.activities.meter.WeiboActivity;
import com.weibo.net.Weibo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import twitter.TwitterClient;

@RunWith(RobolectricTestRunner.class)
public class ShareScreensTest {
    /**
     * Path of the PNG, passed to the screens as "pic_uri". picBytes holds the file's bytes to
     * compare with what was posted, and the Weibo test replaces it with the screenshot's bytes.
     */
    private String pic;
    private byte[] picBytes;

    @Before
    public void setUp() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pic = file.getPath();
        // The expected bytes are read back from the file on disk, not taken from the bitmap, since
        // the file is what a screen posts.
        picBytes = Files.readAllBytes(file.toPath());
        // Clearing the static lists makes get(0) the first request of this test.
        com.facebook.android.Facebook.posts.clear();
        Weibo.posts.clear();
        TwitterClient.posts.clear();
        // An empty token leaves Weibo signed out, because Weibo.request throws when the token text
        // is empty; the Weibo test starts from that state.
        Weibo.getInstance().setAccessToken(new com.weibo.net.AccessToken("", ""));
    }

    private <T extends Activity> T open(Class<T> cls) {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // are ready before any click.
        return Robolectric.buildActivity(cls, new Intent().putExtra("pic_uri", pic)).setup().get();
    }

    /** Types the text, checks the counter, sends and waits for the result toast. */
    private void typeAndSend(Activity activity, String text, String count) throws Exception {
        ((TextView) activity.findViewById(R.id.share_content)).setText(text);
        // The expected counts fit a count down from 125 on the Facebook and Twitter screens ("12.5
        // V" has 6 characters, leaving 119) and from 140 on Weibo ("hi" leaves 138).
        assertEquals(activity.getString(R.string.count1) + count + activity.getString(R.string.count2),
                ((TextView) activity.findViewById(R.id.share_count)).getText().toString());
        activity.findViewById(R.id.share_send).performClick();
        // Polls for about ten seconds at most (1000 × 10 ms). The sleep gives work off the main
        // thread time to finish, and idle() runs whatever it posted to the main looper, such as
        // the toast. If no toast comes, the loop just ends and the caller's assertion fails.
        for (int i = 0; i < 1000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void facebookAndTwitterCountDownAndPostTextAndPicture() throws Exception {
        typeAndSend(open(FacebookActivity.class), "12.5 V", "119");
        assertEquals("Succeed!", ShadowToast.getTextOfLatestToast());
        List<Bundle> fb = com.facebook.android.Facebook.posts;
        // The Facebook screen makes two requests: the message first, then the picture's bytes
        // under "photo".
        assertEquals("12.5 V", fb.get(0).getString("message"));
        assertArrayEquals(picBytes, fb.get(1).getByteArray("photo"));

        // Without a reset, the next wait loop would see the Facebook toast and end at once.
        ShadowToast.reset();
        typeAndSend(open(TweetActivity.class), "hello", "120");
        assertEquals("Succeed!", ShadowToast.getTextOfLatestToast());
        // A tweet carries its text and its picture in one request.
        assertEquals("hello", TwitterClient.posts.get(0).getString("status"));
        assertArrayEquals(picBytes, TwitterClient.posts.get(0).getByteArray("picture"));

        // No picture: the text goes alone.
        ShadowToast.reset();
        // Built without an intent extra, so this screen has no picture to send.
        typeAndSend(Robolectric.buildActivity(TweetActivity.class).setup().get(), "text only", "116");
        assertEquals("Succeed!", ShadowToast.getTextOfLatestToast());
        // Index 1, because the list is not cleared between the two tweets.
        assertEquals("text only", TwitterClient.posts.get(1).getString("status"));
        assertNull(TwitterClient.posts.get(1).getByteArray("picture"));
    }

    @Test
    public void weiboNeedsSignInThenPostsFromMeterMenu() throws Exception {
        typeAndSend(open(WeiboActivity.class), "hi", "138");
        // setUp left the token empty, so the request is refused and nothing is recorded.
        assertEquals("please login", ShadowToast.getTextOfLatestToast());
        // Whatever dialog the send opened is no longer showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Weibo.posts.isEmpty());

        // From the meter screen's menu: the stand-in sign-in answers WeiboAuthListener, which
        // stores the token and opens the Weibo screen with the screenshot.
        ActivityController<MeterMainActivity> meter = Robolectric.buildActivity(MeterMainActivity.class).setup();
        meter.get().findViewById(R.id.meter_weibo).performClick();
        // The started intent carries the screenshot's path under "pic_uri".
        Intent intent = shadowOf(meter.get()).getNextStartedActivity();
        meter.pause().stop().destroy();
        // This screen posts the screenshot, not setUp's PNG, so the expected bytes come from that
        // file.
        picBytes = Files.readAllBytes(new File(intent.getStringExtra("pic_uri")).toPath());
        ShadowToast.reset();
        // Sign-in stored a non-empty token, so this request goes through.
        typeAndSend(Robolectric.buildActivity(WeiboActivity.class, intent).setup().get(), "hi", "138");
        assertEquals("Sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("hi", Weibo.posts.get(0).getString("status"));
        assertArrayEquals(picBytes, Weibo.posts.get(0).getByteArray("picture"));
        // A second request follows the status one and carries "screen_name".
        assertEquals("Meterbox", Weibo.posts.get(1).getString("screen_name"));
    }

    @Test
    public void emailCarriesThePicture() {
        MeterShareEmail activity = open(MeterShareEmail.class);
        activity.findViewById(R.id.share_send).performClick();
        // The send starts a chooser, and the mail intent is wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The picture is attached as a file Uri of the same path that was passed in "pic_uri".
        assertEquals(Uri.fromFile(new File(pic)), mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

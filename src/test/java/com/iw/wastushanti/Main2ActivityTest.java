/*
 * Drives the card editor Main2Activity over preferences that open() seeds before every build. a1
 * to a7 go to the seven inputs, p1 to p3 to the previews, and btnon is also set. Choosing a
 * template in the non-cancelable dialog copies the inputs onto the card, into the displays and
 * back into preferences, then offers a photo dialog. Picking a photo sets the static
 * MyApplication.adSuppressed until the back button clears it, so @After resets it. Saving writes
 * the card as a bitmap into MediaStore images, and the close, exit and post-save exit buttons each
 * finish the activity.
 */
package com.iw.wastushanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The card editor: fields, templates, photo and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked photo
public class Main2ActivityTest {
    /**
     * Index i pairs with the preference key "a" + (i + 1); DISPLAYS follows the same order.
     */
    private static final int[] INPUTS = {R.id.inputField1, R.id.inputField2, R.id.inputField3,
            R.id.inputField4, R.id.inputField5, R.id.inputField6, R.id.inputField7};
    private static final int[] DISPLAYS = {R.id.displayText1, R.id.displayText2, R.id.displayText3,
            R.id.displayText4, R.id.displayText5, R.id.displayText6, R.id.displayText7};
    /**
     * Index i pairs with the key "p" + (i + 1).
     */
    private static final int[] PREVIEWS = {R.id.previewText1, R.id.previewText2, R.id.previewText3};

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same file name and mode that the activity reads and writes.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);

    @After
    public void liftSuppression() {
        // A test that stops between pick and back leaves the flag set, and it is static, so later
        // tests in the same JVM would see it.
        MyApplication.adSuppressed = false;
    }

    @Test
    public void opensWithStoredTextsAndATemplateFillsAndSavesTheCard() {
        Main2Activity editor = open();
        for (int i = 0; i < INPUTS.length; i++) {
            assertEquals("a" + (i + 1), text(editor, INPUTS[i]));
        }
        for (int i = 0; i < PREVIEWS.length; i++) {
            assertEquals("p" + (i + 1), text(editor, PREVIEWS[i]));
        }
        assertVisibility(editor, View.VISIBLE, R.id.formLayout, R.id.adView);
        assertVisibility(editor, View.GONE, R.id.pickerLayout, R.id.photoLayout);

        ((EditText) editor.findViewById(R.id.inputField3)).setText("");
        editor.findViewById(R.id.templateButton).performClick();
        Dialog templates = ShadowDialog.getLatestDialog();
        // Not cancelable, so the dialog goes away only through one of its buttons.
        assertFalse(shadowOf(templates).isCancelable());
        templates.findViewById(R.id.template5Button).performClick();

        assertFalse(templates.isShowing());
        assertEquals(R.drawable.card_background5,
                shadowOf(editor.findViewById(R.id.cardLayout).getBackground()).getCreatedFromResId());
        for (int i = 0; i < DISPLAYS.length; i++) {
            // Index 2 is the third field, emptied above; every other field keeps its seeded text
            // "a1", "a2" and so on.
            String expected = i == 2 ? "" : "a" + (i + 1);
            assertEquals(expected, text(editor, DISPLAYS[i]));
            assertEquals(expected, prefs.getString("a" + (i + 1), null));
        }
        // The value seeded by open() is overwritten with "ok" when a template is chosen.
        assertEquals("ok", prefs.getString("btnon", null));
        assertVisibility(editor, View.GONE, R.id.formLayout, R.id.pickerLayout);
        // After the template, the latest dialog is the one holding the photo choice.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pickImageButton));
    }

    @Test
    public void hidesTheBannerOffline() {
        // With no active network, the banner is hidden when the activity is created.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertVisibility(open(), View.GONE, R.id.adView);
    }

    @Test
    public void pickedPhotoShowsAndIsStoredBackAndSkipShowThePicker() {
        Main2Activity editor = open();
        ShadowActivity.IntentForResult pick = pickPhoto(editor);
        // The flag is set as soon as the pick starts, before any result comes back.
        assertTrue(MyApplication.adSuppressed);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // receiveResult below must pass this same intent so the result is matched to request 100.
        assertEquals(100, pick.requestCode);

        // insertImage stores the 4x4 bitmap and returns its content URI as a string; NATIVE
        // graphics mode lets the activity decode it.
        Uri photo = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "photo", null));
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        assertNotNull(((ImageView) editor.findViewById(R.id.photoView)).getDrawable());
        assertNotNull(((ImageView) editor.findViewById(R.id.photoPreview)).getDrawable());
        assertVisibility(editor, View.VISIBLE, R.id.photoLayout, R.id.photoView);
        // The photo is kept as the URI string, not as image data.
        assertEquals(photo.toString(), prefs.getString("image", null));

        editor.findViewById(R.id.backButton).performClick();
        assertFalse(MyApplication.adSuppressed);
        assertVisibility(editor, View.GONE, R.id.photoLayout);
        assertVisibility(editor, View.VISIBLE, R.id.pickerLayout);

        // A new template pass after the photo was stored still opens the photo dialog.
        chooseTemplate(editor);
        ShadowDialog.getLatestDialog().findViewById(R.id.skipImageButton).performClick();
        assertVisibility(editor, View.VISIBLE, R.id.pickerLayout);
        // Skipping leaves photoView hidden even though an image URI is already in preferences.
        assertVisibility(editor, View.GONE, R.id.formLayout, R.id.photoView);
    }

    @Test
    public void cancelledPickChangesNothing() {
        Main2Activity editor = open();
        ShadowActivity.IntentForResult pick = pickPhoto(editor);
        // A cancelled result carries no data; the activity must not touch it.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        assertNull(((ImageView) editor.findViewById(R.id.photoView)).getDrawable());
        assertVisibility(editor, View.GONE, R.id.photoLayout);
        assertFalse(prefs.contains("image"));
    }

    @Test
    public void saveInsertsTheCardIntoImagesAndEachWayOutFinishes() throws Exception {
        Main2Activity editor = open();
        editor.findViewById(R.id.saveButton).performClick();

        ContentResolver resolver = context.getContentResolver();
        try (Cursor images = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            // Robolectric's MediaStore starts empty in each test, so exactly one row means that
            // one save wrote one image.
            assertEquals(1, images.getCount());
            images.moveToFirst();
            // The display name starts with a UUID in lowercase hex, 8-4-4-4-12, and any suffix may
            // follow.
            assertTrue(images.getString(1).matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}.*"));
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, images.getLong(0));
            Bitmap card = BitmapFactory.decodeStream(resolver.openInputStream(saved));
            // The stored bitmap has the card layout's width, so the card view itself was drawn.
            assertEquals(editor.findViewById(R.id.cardLayout).getWidth(), card.getWidth());
        }

        // After a save, the latest dialog offers exit, and that exit finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitDialogButton).performClick();
        assertTrue(editor.isFinishing());
        for (int button : new int[] {R.id.closeButton, R.id.exitButton}) {
            // A fresh editor for each button, since the previous one is already finishing.
            Main2Activity other = open();
            other.findViewById(button).performClick();
            assertTrue(other.isFinishing());
        }
    }

    private Main2Activity open() {
        // Hindi text for btnon, so that a template choice is seen to replace it.
        SharedPreferences.Editor editor = prefs.edit().putString("btnon", "ठीक है");
        for (int i = 1; i <= 7; i++) {
            editor.putString("a" + i, "a" + i);
        }
        for (int i = 1; i <= 3; i++) {
            editor.putString("p" + i, "p" + i);
        }
        // commit returns only after the write, so onCreate reads the seeded values.
        editor.commit();
        // setup takes the activity through create, start and resume, ready for clicks.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static void chooseTemplate(Main2Activity editor) {
        editor.findViewById(R.id.templateButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.template1Button).performClick();
    }

    private static ShadowActivity.IntentForResult pickPhoto(Main2Activity editor) {
        chooseTemplate(editor);
        ShadowDialog.getLatestDialog().findViewById(R.id.pickImageButton).performClick();
        // Takes the next intent started for a result and consumes it, so each pick is read once.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertVisibility(Activity activity, int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }
}

/*
 * An Android screen for building a card: the user fills seven text fields, picks one of eleven
 * backgrounds, optionally adds a gallery photo, then saves the rendered card to the device's image
 * store. onCreate restores the fields from the "MY_PREFS_NAME" preferences and shows the form. The
 * template button runs a fixed chain: showTemplateDialog, then saveAndDisplayInputs, then
 * showImageDialog, then either the gallery picker (handled in onActivityResult) or the skip path.
 * The save button renders cardLayout to a bitmap, inserts it, and opens a dialog whose only button
 * closes the activity. The static MyApplication.adSuppressed flag is set before the picker opens
 * and cleared by the back button.
 */
package com.iw.wastushanti;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.UUID;

/**
 * Every view field is null until onCreate binds it, so the dialogs and click handlers below only
 * work after onCreate has run.
 */
public class Main2Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The card itself: template buttons replace its background, and saveLayoutAsImage renders
     * exactly this view, including its child views, into the saved image.
     */
    LinearLayout cardLayout;
    /**
     * Each display view receives the text of the input field with the same number when
     * saveAndDisplayInputs runs.
     */
    TextView displayText1, displayText2, displayText3, displayText4, displayText5, displayText6, displayText7;
    /**
     * These views are filled from the preference keys "p1" to "p3", and this class never writes
     * those keys.
     */
    TextView previewText1, previewText2, previewText3;

    /**
     * Field N is restored from and saved to the preference key "aN", for example inputField3 and
     * "a3".
     */
    EditText inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7;
    Button templateButton, saveButton, exitButton, closeButton, backButton;

    /**
     * Both views are given the same picked image URI in onActivityResult.
     */
    ImageView photoPreview, photoView;

    LinearLayout formLayout;

    private AdView adView;

    /**
     * Shown only after a gallery image is picked, and hidden again by the back button.
     */
    RelativeLayout photoLayout;
    /**
     * Shown when the user skips the photo or presses back, and hidden while the form or photo view
     * is active.
     */
    RelativeLayout pickerLayout;

    /**
     * Builds a dialog of eleven template buttons that cannot be dismissed by the back key or an
     * outside touch. Each button sets the matching card_backgroundN drawable, closes this dialog,
     * and then calls saveAndDisplayInputs. That call opens the image dialog, so choosing a
     * template always leads straight into the photo step.
     */
    private void showTemplateDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.template_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button btn1  = view.findViewById(R.id.template1Button);
        Button btn2  = view.findViewById(R.id.template2Button);
        Button btn3  = view.findViewById(R.id.template3Button);
        Button btn4  = view.findViewById(R.id.template4Button);
        Button btn5  = view.findViewById(R.id.template5Button);
        Button btn6  = view.findViewById(R.id.template6Button);
        Button btn7  = view.findViewById(R.id.template7Button);
        Button btn8  = view.findViewById(R.id.template8Button);
        Button btn9  = view.findViewById(R.id.template9Button);
        Button btn10 = view.findViewById(R.id.template10Button);
        Button btn11 = view.findViewById(R.id.template11Button);

        // With both set to false, the only way out of this dialog is one of the template buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background is applied before the dialog closes and before
                // saveAndDisplayInputs runs, so the card already shows the new template when the
                // image dialog appears. The template dialog is dismissed first so the two dialogs
                // are never stacked.
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background1));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background2));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background3));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background4));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background5));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background6));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background7));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background8));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background9));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background10));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(getApplicationContext (), R.drawable.card_background11));
                dialog.dismiss();
                saveAndDisplayInputs();
            }
        });

        dialog.show();

    }

    /**
     * Offers a choice between picking a photo and skipping. Like the template dialog, it can only
     * be closed through its two buttons.
     */
    private void showImageDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.image_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button pickImageButton = view.findViewById(R.id.pickImageButton);
        Button skipImageButton = view.findViewById(R.id.skipImageButton);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        pickImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag that the gallery picker is being opened
                MyApplication.adSuppressed = true;
                // ACTION_PICK on the external images collection opens the gallery. Request code
                // 100 must match the check in onActivityResult, or the picked image is ignored.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });

        skipImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The skip path brings back the picker layout and hides both the form and any
                // previous photo, so the card is shown without an image.
                pickerLayout.setVisibility(View.VISIBLE);
                formLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Reports a connection only when an active network exists and reports itself as
     * connected-or-connecting, available, and connected. getActiveNetworkInfo returns null with no
     * active network, and the first check stops evaluation before any method is called on it.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager= (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=manager.getActiveNetworkInfo();
        return networkInfo!=null &&
                networkInfo.isConnectedOrConnecting() &&
                manager.getActiveNetworkInfo().isAvailable() &&
                manager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Copies the seven inputs into the card's display views, hides the form and picker, stores the
     * inputs, and then opens the image dialog. It runs only from a template button, so the text is
     * saved each time a template is chosen.
     */
    private void saveAndDisplayInputs() {

        displayText1.setText(inputField1.getText().toString());

        displayText2.setText(inputField2.getText().toString());

        displayText3.setText(inputField3.getText().toString());

        displayText4.setText(inputField4.getText().toString());

        displayText5.setText(inputField5.getText().toString());

        displayText6.setText(inputField6.getText().toString());

        displayText7.setText(inputField7.getText().toString());

        // Hiding both layouts leaves only the card visible until the image dialog's choice decides
        // what is shown next.
        pickerLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);

        // Writes to the same "MY_PREFS_NAME" file and "a1" to "a7" keys that onCreate reads back,
        // plus "btnon" set to "ok".
        SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        editor.putString("a1", inputField1.getText().toString());
        editor.putString("a2", inputField2.getText().toString());
        editor.putString("a3", inputField3.getText().toString());
        editor.putString("a4", inputField4.getText().toString());
        editor.putString("a5", inputField5.getText().toString());
        editor.putString("a6", inputField6.getText().toString());
        editor.putString("a7", inputField7.getText().toString());
        editor.putString("btnon", "ok");

        // apply stores the values in memory right away and writes them to disk in the background,
        // so a later onCreate in the same process already sees them.
        editor.apply();

        showImageDialog();

    }

    /**
     * Turns on the layout's drawing cache and takes its bitmap, which is what is currently drawn,
     * including the background and any photo. The bitmap is inserted into the shared image store
     * with a random UUID as its title, so repeated saves never share a title.
     */
    private void saveLayoutAsImage(LinearLayout layout) {

        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = layout.getDrawingCache();

        String filename = UUID.randomUUID().toString();

        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, filename, "Wedding Invitation Card");

    }

    /**
     * A non-cancelable dialog shown after saving, whose only button dismisses it and ends the
     * activity.
     */
    private void showExitDialog() {

        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button exitDialogButton = view.findViewById(R.id.exitDialogButton);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        exitDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                finish();

            }
        });

        dialog.show();
    }

    /**
     * Handles only the gallery pick (request 100) when it succeeds. A cancelled pick or any other
     * request leaves the views and the preferences unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picked URI is shown in both image views and saved as a string under "image". A
            // null URI would be stored as the text "null".
            Uri uri = data.getData();

            photoView.setImageURI(uri);
            photoPreview.setImageURI(uri);

            // The picker layout stays hidden here because saveAndDisplayInputs hid it before the
            // image dialog opened.
            photoLayout.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.VISIBLE);

            SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
            editor.putString("image", String.valueOf(uri));
            Log.i("URI", String.valueOf(uri));
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        adView=findViewById(R.id.adView);
        // An ad is requested only when a connection is reported. Otherwise the ad view is set to
        // GONE, so it takes no space in the layout.
        if(isNetworkAvailable()) {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {

                }
            });

            // loadAd is called right after initialize without waiting for the empty completion
            // callback.
            adView.loadAd(new AdRequest.Builder().build());
            adView.setVisibility(View.VISIBLE);
        }else{
            adView.setVisibility(View.GONE);
        }

        photoLayout = findViewById(R.id.photoLayout);

        pickerLayout = findViewById(R.id.pickerLayout);
        formLayout = findViewById(R.id.formLayout);
        cardLayout = findViewById(R.id.cardLayout);
        backButton = findViewById(R.id.backButton);
        exitButton = findViewById(R.id.exitButton);
        saveButton = findViewById(R.id.saveButton);
        closeButton = findViewById(R.id.closeButton);
        templateButton = findViewById(R.id.templateButton);

        photoView = findViewById(R.id.photoView);
        photoPreview = findViewById(R.id.photoPreview);

        inputField1 = findViewById(R.id.inputField1);
        inputField2 = findViewById(R.id.inputField2);
        inputField3 = findViewById(R.id.inputField3);
        inputField4 = findViewById(R.id.inputField4);
        inputField5 = findViewById(R.id.inputField5);
        inputField6 = findViewById(R.id.inputField6);
        inputField7 = findViewById(R.id.inputField7);

        displayText1 = findViewById(R.id.displayText1);
        displayText2 = findViewById(R.id.displayText2);
        displayText3 = findViewById(R.id.displayText3);
        displayText4 = findViewById(R.id.displayText4);
        displayText5 = findViewById(R.id.displayText5);
        displayText6 = findViewById(R.id.displayText6);
        displayText7 = findViewById(R.id.displayText7);

        previewText1 = findViewById(R.id.previewText1);
        previewText2 = findViewById(R.id.previewText2);
        previewText3 = findViewById(R.id.previewText3);

        // Initial state: the form is visible while the picker and, below, the photo layout are
        // hidden, whatever was saved before.
        formLayout.setVisibility(View.VISIBLE);
        pickerLayout.setVisibility(View.GONE);

        SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        // A missing key falls back to "", so on first launch the fields start empty. Later
        // launches show the last inputs saved by saveAndDisplayInputs.
        inputField1.setText(prefs.getString("a1", ""));
        inputField2.setText(prefs.getString("a2", ""));
        inputField3.setText(prefs.getString("a3", ""));
        inputField4.setText(prefs.getString("a4", ""));
        inputField5.setText(prefs.getString("a5", ""));
        inputField6.setText(prefs.getString("a6", ""));
        inputField7.setText(prefs.getString("a7", ""));

        previewText1.setText(prefs.getString("p1", ""));
        previewText2.setText(prefs.getString("p2", ""));
        previewText3.setText(prefs.getString("p3", ""));

        photoLayout.setVisibility(View.GONE);

        // Clears the ad suppression flag set before the gallery opened and goes from the photo
        // view back to the picker layout.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyApplication.adSuppressed = false;

                photoLayout.setVisibility(View.GONE);
                pickerLayout.setVisibility(View.VISIBLE);

            }
        });

        // The close and exit buttons both just end the activity and save nothing.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // The card is rendered and stored first, and then the exit dialog is shown, so the saved
        // image is the card as it looked when the button was pressed.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveLayoutAsImage(cardLayout);
                showExitDialog();

            }
        });

        // Entry point to the template, input, and photo chain described at showTemplateDialog.
        templateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showTemplateDialog();

            }
        });
    }
}

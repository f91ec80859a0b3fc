/*
 * Shows housewarming tips in one of three languages picked from a spinner. The spinner's entries
 * come from a fixed array, and the selection listener maps each position to a method that returns
 * the whole tip text for that language. That text replaces the TextView's content on every
 * selection. Each method returns a heading line followed by eleven numbered lines separated by
 * newlines, so the TextView shows one tip per line.
 */
package com.iw.wastushanti;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TipsActivity extends AppCompatActivity {

    private Spinner languageSpinner;
    private TextView tipsTextView;

    /**
     * The order here fixes the spinner positions: 0 English, 1 Marathi, 2 Hindi. The switch below
     * relies on this order, so reordering the array without changing the switch would show the
     * wrong text.
     */
    private final String[] languages = {"English", "मराठी", "हिंदी"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);

        languageSpinner = findViewById(R.id.languageSpinner);
        tipsTextView = findViewById(R.id.tipsTextView);

        // The same dropdown row layout is used for the closed spinner and its list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages);
        languageSpinner.setAdapter(adapter);

        // A Spinner also reports its initial selection, so the English tips at position 0 appear
        // without any user action.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only three positions exist, so no default branch is needed; any other position
                // would leave the current text unchanged.
                switch (position) {
                    case 0: // English
                        tipsTextView.setText(englishTips());
                        break;
                    case 1: // Marathi
                        tipsTextView.setText(marathiTips());
                        break;
                    case 2: // Hindi
                        tipsTextView.setText(hindiTips());
                        break;
                }
            }

            // With nothing selected, the last text shown stays in place.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * Reached from position 0; the strings are joined with newlines into a single block.
     */
    private String englishTips() {
        return "Housewarming Function Tips:\n" +
               "1. Choose an auspicious date (Muhurat).\n" +
               "2. Perform Vastu Shanti Puja.\n" +
               "3. Arrange seating and clean environment.\n" +
               "4. Decorate with rangoli and flowers.\n" +
               "5. Invite close relatives and friends.\n" +
               "6. Arrange refreshments and snacks.\n" +
               "7. Keep home neat and smell fresh.\n" +
               "8. Prepare return gifts for guests.\n" +
               "9. Avoid loud music, keep it peaceful.\n" +
               "10. Keep extra slippers or shoe racks.\n" +
               "11. Light traditional diyas or candles.";
    }

    private String hindiTips() {
        return "गृह प्रवेश सुझाव:\n" +
               "1. शुभ मुहूर्त में आयोजन करें।\n" +
               "2. वास्तु पूजन करें।\n" +
               "3. घर साफ और सुव्यवस्थित रखें।\n" +
               "4. रंगोली और फूलों से सजाएं।\n" +
               "5. रिश्तेदारों को आमंत्रण दें।\n" +
               "6. नाश्ते की व्यवस्था करें।\n" +
               "7. घर को सुगंधित बनाएं।\n" +
               "8. उपहार की योजना बनाएं।\n" +
               "9. शांति बनाए रखें।\n" +
               "10. जूते-चप्पल की जगह रखें।\n" +
               "11. दीपक या मोमबत्तियाँ जलाएं।";
    }

    private String marathiTips() {
        return "गृहप्रवेश कार्यक्रम टिप्स:\n" +
               "1. शुभ मुहूर्त निवडा.\n" +
               "2. वास्तुशांती पूजा करा.\n" +
               "3. घर स्वच्छ व व्यवस्थित ठेवा.\n" +
               "4. रांगोळी व फुलांनी सजावट करा.\n" +
               "5. आप्तेष्टांना आमंत्रण द्या.\n" +
               "6. चहा/नाश्त्याची सोय करा.\n" +
               "7. शांत व सुगंधित वातावरण ठेवा.\n" +
               "8. पाहुण्यांना भेटवस्तू द्या.\n" +
               "9. गोंगाट टाळा.\n" +
               "10. शूज ठेवण्याची सोय ठेवा.\n" +
               "11. दिवे किंवा मेणबत्त्या लावा.";
    }
}

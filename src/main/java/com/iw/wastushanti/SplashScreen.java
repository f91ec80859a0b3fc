/*
 * Shows a logo with a progress bar that fills over two seconds, then opens MainActivity and
 * finishes itself.
 */
package com.iw.wastushanti;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    private final int splashDuration = 2000; // 2 seconds
    private CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ImageView logo = findViewById(R.id.splashLogo);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        timer = new CountDownTimer(splashDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The float cast keeps the division from truncating to zero. For example, with
                // 1500 ms left: (2000 − 1500) / 2000 × 100 = 25.
                int progress = (int) ((float) (splashDuration - millisUntilFinished) / splashDuration * 100.0);
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish(); // Close the splash screen activity
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from starting MainActivity after the splash screen has already
        // been destroyed, for example by a back press.
        timer.cancel();
        super.onDestroy();
    }
}

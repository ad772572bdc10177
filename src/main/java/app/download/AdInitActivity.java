package app.download;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.garvivo.R;

import c.b.b.b.f.a.sb2;

// this activity initializes the ad sdk when it is created
public class AdInitActivity extends AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called; here it runs before the ad setup.
        super.onCreate(savedInstanceState);
    
        // The app id is read from string resources, not hard-coded.
        String appId = getString(R.string.ad_mob_appId);
        sb2.a().a(this, appId, null);
    }
}

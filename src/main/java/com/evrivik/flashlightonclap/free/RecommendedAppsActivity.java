/*
 * Shows the recommended_apps layout and, when dev_page_id is tapped, sends an ACTION_VIEW intent
 * for the developer's store page, leaving the system to choose which app opens it.
 */
package com.evrivik.flashlightonclap.free;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Recommended apps, opened by Back on the menu. Its one tile opens the developer page, as the
 * menu's recommended-apps button does.
 */
public class RecommendedAppsActivity extends Activity {

	LinearLayout dev_page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);

		dev_page = findViewById(R.id.dev_page_id);
		dev_page.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri web_rfa_app = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
				// WelcomePgFlashTest checks this same string as DEVELOPER_PAGE for both this tile
				// and the menu button.
				startActivity(new Intent(Intent.ACTION_VIEW, web_rfa_app));
			}
		});
	}
}

/*
 * Draws a small diagnostic text block in debug builds. The first line shows the version, region
 * and API URL, followed by the cached account email if any, then the app mode. The static enabled
 * flag is shared by every instance and is checked on each draw together with Constants.debugBuild.
 */
package com.zenrolix.urbanactive.cityone.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.di.AppComponent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.environment.EnvironmentManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;

public class DebugOverlay extends View {

	private static Boolean enabled = true;
	private static final int startx = 15;
	private static final int starty = 25;
	private final float textSize;
	private Paint paint;
	String version = "1.78.1277";

	public DebugOverlay(final Context context) {
		super(context);
		// Text size is 7sp converted to pixels for this display, and it also serves as the line
		// spacing.
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7,
				context.getResources().getDisplayMetrics());
		paint = new Paint();
		paint.setColor(0xff4a8c45);
		paint.setTextSize(textSize);
	}

	public static void setEnabled(Boolean nEnabled) {
		enabled = nEnabled;
	}

	public static boolean featureIsEnabled() {
		return enabled;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (Constants.debugBuild && featureIsEnabled()) {
			AppComponent appComponent = DataProviderApplication.getInstance().getAppComponent();
			EnvironmentManager environmentManager = appComponent.getEnvironmentManager();

			String apiURL = environmentManager.getApiURL();
			String regionName = environmentManager.getCurrentRegionDisplayName();
			String email = appComponent.getAccountHelper().getMemCachedEmail();
			int appMode = appComponent.getConfigManager().getAppMode();
			// Any mode other than gig or cleaner gets the third label.
			String mode;
			if (appMode == ConfigManager.GIG) {
				mode = "Gig";
			} else if (appMode == ConfigManager.CLEANER) {
				mode = "Cleaner";
			} else {
				mode = "Maven";
			}

			String line = "v" + version + " - ";
			if (regionName != null) {
				line += regionName.toUpperCase() + " - ";
			}
			line += apiURL;

			canvas.drawText(line, startx, starty, paint);

			// Lines step down by textSize from starty. With a 14px text size the lines sit at y
			// 25, 39 and 53, or at 25 and 39 when no email is cached.
			int yoffset = starty;
			if (email != null) {
				yoffset += textSize;
				canvas.drawText(email, startx, yoffset, paint);
			}

			yoffset += textSize;
			canvas.drawText("App Mode: " + mode, startx, yoffset, paint);
		}
	}
}

/*
 * Opens the system app-details settings screen for this app, started from the held activity.
 */
package app.home.events;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
  public final HomeActivity activity;

  public OpenAppSettingsAction(HomeActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    final Context context = this.activity;
    // fromParts builds an opaque package URI of the form package:<package name>, which selects the
    // app the settings screen shows; the null fragment adds nothing after it.
    final Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    context.startActivity(intent);
    return Unit.INSTANCE;
  }
}

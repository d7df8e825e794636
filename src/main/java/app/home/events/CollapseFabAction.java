/*
 * Turns the add-photo button back when it is in state 2: the state becomes 1 and the button
 * rotates by -45 degrees. In any other state nothing happens, so a second call does not rotate it
 * again.
 */
package app.home.events;

import kotlin.Unit;
import databinding.HomeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class CollapseFabAction extends Lambda implements Function0 {
  public final HomeActivity activity;

  public CollapseFabAction(HomeActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    HomeBinding binding = this.activity.binding;
    RotationFloatingActionButton fab = binding.addPhotoButton;
    if (fab.state == 2) {
      fab.state = 1;
      fab.rotateBy(-45.0F);
    }
    return Unit.INSTANCE;
  }
}

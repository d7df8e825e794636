/*
 * When the tools sheet reports that it is hidden, turns the add-photo button back from state 2 to
 * state 1 with a -45 degree rotation, matching CollapseFabAction.
 */
package app.home.events;

import databinding.HomeBinding;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ToolsSheetListener implements BottomSheetToolsView.Callback {
  public final HomeActivity activity;

  public ToolsSheetListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onHidden() {
    HomeBinding binding = activity.binding;
    RotationFloatingActionButton fab =
        (binding.addPhotoButton instanceof RotationFloatingActionButton) ? binding.addPhotoButton : null;
    if (fab != null) {
      if (fab.state == 2) {
        fab.state = 1;
        fab.rotateBy(-45.0F);
      }
    }
  }
}

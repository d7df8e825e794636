package callbacks;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterNoneItemViewModel;

/**
 * Click on the "no filter" tile.
 */
public interface NoneFilterClickListener extends OnModelClickListener<FilterNoneItemViewModel, FilterNoneItemView> {
}

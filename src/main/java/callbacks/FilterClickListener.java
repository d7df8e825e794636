package callbacks;

import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel;

/**
 * Click on a filter tile.
 */
public interface FilterClickListener extends OnModelClickListener<FilterItemViewModel, FilterItemView> {
}

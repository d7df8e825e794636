package callbacks;

import com.airbnb.epoxy.OnModelClickListener;


/**
 * Click on a filter tile.
 */
public interface FilterClickListener extends OnModelClickListener {
}

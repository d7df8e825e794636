package callbacks;

import com.airbnb.epoxy.OnModelClickListener;


/**
 * Click on the "no filter" tile.
 */
public interface NoneFilterClickListener extends OnModelClickListener {
}

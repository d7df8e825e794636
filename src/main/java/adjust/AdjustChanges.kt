package adjust

import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem

// True while any adjustment is away from its neutral value.
fun hasAdjustChanges(items: List<AdjustItem>?): Boolean = items.orEmpty().any { it.state != null }

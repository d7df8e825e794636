/*
 * Orders detected objects by the area of their box, smallest first.
 */
package app.remove.editor

import ixvelio.app.remove.network.model.DetectObjectModel

class AreaComparator : Comparator<DetectObjectModel> {
    override fun compare(p0: DetectObjectModel, p1: DetectObjectModel): Int {
        // Width times height, so a box [0, 0, 10, 20] gives 200.
        val area1 = (p0.box[2] - p0.box[0]) * (p0.box[3] - p0.box[1])
        val area2 = (p1.box[2] - p1.box[0]) * (p1.box[3] - p1.box[1])
        return area1.compareTo(area2)
    }
}

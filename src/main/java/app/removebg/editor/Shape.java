/*
 * Two immutable value types under one abstract base: Line holds start and end coordinates, and
 * Point holds a position and a radius. Both compare field by field with Float.compare and build
 * hash codes from the same fields, so equal shapes hash alike.
 */
package app.removebg.editor;

import d0.d_2;

public abstract class Shape {

    public static final class Line extends Shape {
        public final float endX;
        public final float endY;
        public final float startX;
        public final float startY;

        /**
         * Coordinates are stored as given, with no ordering, so a Line from (0,0) to (5,5) and one
         * from (5,5) to (0,0) are not equal.
         */
        public Line(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Line)) {
                return false;
            }
            Line line = (Line) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so these
            // results can differ from ==.
            if (Float.compare(this.startX, line.startX) == 0 && Float.compare(this.startY, line.startY) == 0 && Float.compare(this.endX, line.endX) == 0 && Float.compare(this.endY, line.endY) == 0) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(this.endY) + d_2.b(this.endX, d_2.b(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
        }

        @Override
        public final String toString() {
            return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ')';
        }
    }

    public static final class Point extends Shape {
        public final float radius;
        public final float startX;
        public final float startY;

        /**
         * The radius is not checked; zero or negative values are kept as they are.
         */
        public Point(float startX, float startY, float radius) {
            this.startX = startX;
            this.startY = startY;
            this.radius = radius;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Point)) {
                return false;
            }
            Point point = (Point) obj;
            if (Float.compare(this.startX, point.startX) == 0 && Float.compare(this.startY, point.startY) == 0 && Float.compare(this.radius, point.radius) == 0) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the three fields through d_2.b in the order startX, startY, radius, matching
            // the fields equals compares.
            return Float.hashCode(this.radius) + d_2.b(this.startY, Float.hashCode(this.startX) * 31, 31);
        }

        @Override
        public final String toString() {
            return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ')';
        }
    }
}

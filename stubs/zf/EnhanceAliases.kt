// Stand-in name for the before/after slider: zoomlayout's ZoomEngine under the R8 name it uses.
package zf

typealias e_2 = com.otaliastudios.zoom.ZoomEngine

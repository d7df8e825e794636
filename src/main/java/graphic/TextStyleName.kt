package graphic

// The graphics' name for the editor's text style.
typealias TextStyle = textstyle.TextStyle

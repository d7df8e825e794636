package graphic

// The graphics' name for the editor's text style.
typealias TextStyle = ixvelio.app.remove.screen.photoeditor.text.TextStyle

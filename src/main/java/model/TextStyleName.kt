package model

// The text menu's name for the editor's text style.
typealias TextStyle = ixvelio.app.remove.screen.photoeditor.text.TextStyle

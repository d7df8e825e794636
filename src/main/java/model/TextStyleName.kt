package model

// The text menu's name for the editor's text style.
typealias TextStyle = textstyle.TextStyle

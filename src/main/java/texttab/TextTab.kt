package texttab

import textstyle.TextStyle

/**
 * One tab of the text menu: a title and the text styles it offers.
 */
data class TextTab(val title: String, val items: List<TextStyle>)

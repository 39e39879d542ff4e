/*
 * Lists the composer's edit modes: inline styles, lists, link, headers, quote, code, smiles and
 * attachments; isOf is plain equality.
 */
package co.galtefen.alsma.presentation.fragment.composer

enum class BigComposerEditModeType {
    BOLD,
    ITALIC,
    UNDERLINE,
    STRIKETHROUGH,
    FONT_COLOR,
    LIST,
    NUMBER_LIST,
    CHECK_LIST,
    LINK,

    //HEADERS
    NORMAL,
    H1,
    H2,
    H3,
    H4,

    //OTHERS
    QUOTE,
    CODE,

    SMILES,

    ATTACHMENTS;

    fun isOf(otherType: BigComposerEditModeType): Boolean {
        return this == otherType
    }
}

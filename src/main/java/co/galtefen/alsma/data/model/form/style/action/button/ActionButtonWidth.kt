/*
 * Carries only a raw string value; nothing here parses or applies it.
 */
package co.galtefen.alsma.data.model.form.style.action.button

class ActionButtonWidth: ActionButtonStyle {

    lateinit var value: String
        private set

}

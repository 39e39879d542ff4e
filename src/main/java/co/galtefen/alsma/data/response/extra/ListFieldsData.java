/*
 * Holds the extra fields of a list response, here only the agenda calendar data; the no-argument
 * constructor lets the JSON parser build it.
 */
package co.galtefen.alsma.data.response.extra;

public class ListFieldsData {
	//region Fields
	private AgendaCalendarData agenda_calendar;
	//endregion

	@SuppressWarnings("unused")
	public ListFieldsData() { }

	@SuppressWarnings("unused")
	public ListFieldsData(AgendaCalendarData agendaCalendar) {
		this.agenda_calendar = agendaCalendar;
	}

	//region Getters
	public AgendaCalendarData getAgendaCalendar() {
		return agenda_calendar;
	}
	//endregion
}

/*
 * Holds work-schedule settings as a Realm-persisted object: a culture string, the weekday the work
 * week starts on, weekly allocated hours, work days per week, yearly vacation days, a per-day hour
 * cap, and a list of work days as integers. Its fields are package-private and are read and
 * written only through plain getters and setters.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TAConfig extends RealmObject{

	String defaultCulture;
	int startWorkDayOfWeek;
	int allocHoursPerWeek;
	int workDaysPerWeek;
	int vacationDaysPerYear;
	int maxAllowedWorkHoursPerDay;
	/**
	 * Kept apart from workDaysPerWeek; nothing in this class keeps the count and the list's size
	 * in step.
	 */
	RealmList<Integer> workDaysPerWeekAsList;
	
	/**
	 * Realm needs this public no-argument constructor to build instances.
	 */
	public TAConfig() {
		super();
		// The int field already starts at 0, so this only makes the default explicit: a new config
		// reports a zero cap until a caller sets a real limit.
		setMaxAllowedWorkHoursPerDay(0);
	}

	public String getDefaultCulture() {
		return defaultCulture;
	}

	public void setDefaultCulture(String defaultCulture) {
		this.defaultCulture = defaultCulture;
	}

	public int getStartWorkDayOfWeek() {
		return startWorkDayOfWeek;
	}

	public void setStartWorkDayOfWeek(int startWorkDayOfWeek) {
		this.startWorkDayOfWeek = startWorkDayOfWeek;
	}

	public int getAllocHoursPerWeek() {
		return allocHoursPerWeek;
	}

	public void setAllocHoursPerWeek(int allocHoursPerWeek) {
		this.allocHoursPerWeek = allocHoursPerWeek;
	}

	public int getWorkDaysPerWeek() {
		return workDaysPerWeek;
	}

	public void setWorkDaysPerWeek(int workDaysPerWeek) {
		this.workDaysPerWeek = workDaysPerWeek;
	}

	public int getVacationDaysPerYear() {
		return vacationDaysPerYear;
	}

	public void setVacationDaysPerYear(int vacationDaysPerYear) {
		this.vacationDaysPerYear = vacationDaysPerYear;
	}

	public int getMaxAllowedWorkHoursPerDay() {
		return maxAllowedWorkHoursPerDay;
	}

	public void setMaxAllowedWorkHoursPerDay(int maxAllowedWorkHoursPerDay) {
		this.maxAllowedWorkHoursPerDay = maxAllowedWorkHoursPerDay;
	}

	public RealmList<Integer> getWorkDaysPerWeekAsList() {
		return workDaysPerWeekAsList;
	}

	public void setWorkDaysPerWeekAsList(RealmList<Integer> workDaysPerWeekAsList) {
		this.workDaysPerWeekAsList = workDaysPerWeekAsList;
	}
	
	
}

/*
 * Maps job records from a JSON payload onto the Auftrag model and removes revoked jobs from local
 * storage. fromJson reads each field by a JobFieldKeys name and turns date strings into epoch
 * milliseconds. It maps empty or placeholder values to 0, lets the optional status timestamps
 * override values read earlier, and finally runs setEmptyDefaults so that selected text fields are
 * not null. copy moves a fixed group of status, timing and note fields from one job onto another.
 * removeJob deletes a job by its number, shows a notification and broadcasts a list refresh.
 */
package app.mapper;

import app.constants.ActionKeys;
import app.constants.IntentFilterKeys;
import app.constants.JobFieldKeys;
import app.dao.OrderStore;
import app.model.Auftrag;
import app.model.UserRecord;
import app.notify.NotificationHelper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so it works as a helper namespace and cannot
 * be instantiated directly.
 */
public abstract class AuftragHelper {
  /**
   * Overwrites on current only these fields: the status timestamps, deploy vehicle and deploy time
   * and date, the target and location times and dates, the wait, recovery and extra date and note
   * pairs, the two free notes, the porta priority and appointment values, and the vehicle roll
   * date. Every other field of current keeps its value. It mutates current in place and returns
   * that same object, and neither argument may be null.
   */
  public static Auftrag copy(Auftrag current, Auftrag o) {
    // These four status timestamps are the ones fromJson fills from optional keys, storing 0 when
    // the value is empty.
    current.setStatusLocationArrive(o.getStatusLocationArrive());
    current.setStatusLocationDepart(o.getStatusLocationDepart());
    current.setStatusTargetArrive(o.getStatusTargetArrive());
    current.setStatusTargetDepart(o.getStatusTargetDepart());

    current.setDeployVehicleId(o.getDeployVehicleId());
    current.setDeployTime(o.getDeployTime());
    current.setDeployDate(o.getDeployDate());

    current.setTargetTime(o.getTargetTime());
    current.setTargetDate(o.getTargetDate());
    current.setLocationTime(o.getLocationTime());
    current.setLocationDate(o.getLocationDate());

    current.setWaitDate(o.getWaitDate());
    current.setWaitNote(o.getWaitNote());
    current.setRecoveryDate(o.getRecoveryDate());
    current.setRecoveryNote(o.getRecoveryNote());
    current.setExtraPDate(o.getExtraPDate());
    current.setExtraPNote(o.getExtraPNote());
    current.setExtraEDate(o.getExtraEDate());
    current.setExtraENote(o.getExtraENote());
    current.setOtherNote(o.getOtherNote());
    current.setSignatureRoleNote(o.getSignatureRoleNote());

    current.setPortaPriorityNote(o.getPortaPriorityNote());
    current.setPortaAppointmentDate(o.getPortaAppointmentDate());

    current.setVehicleRollDate(o.getVehicleRollDate());

    return current;
  }

  // Replaces missing text fields with empty strings
  private static void setEmptyDefaults(Auftrag o) {
    // Only the fields checked here are filled in; other text fields such as deployState,
    // targetName or description keep a null if they hold one.
    if(o.getOrderNumber()==null){
      o.setOrderNumber("");
    }
    if(o.getCaller()==null){
      o.setCaller("");
    }
    if(o.getReason()==null){
      o.setReason("");
    }
    if(o.getDeployFullAddress()==null){
      o.setDeployFullAddress("");
    }
    if(o.getDeployName()==null){
      o.setDeployName("");
    }
    if(o.getDeployStreet()==null){
      o.setDeployStreet("");
    }
    if(o.getDeployHouseNumber()==null){
      o.setDeployHouseNumber("");
    }
    if(o.getDeployZip()==null){
      o.setDeployZip("");
    }
    if(o.getDeployCity()==null){
      o.setDeployCity("");
    }
    if(o.getDeployCountry()==null){
      o.setDeployCountry("");
    }
    if(o.getVehicle()==null){
      o.setVehicle("");
    }
    if(o.getLicensePlate()==null){
      o.setLicensePlate("");
    }
    if(o.getVehicleColor()==null){
      o.setVehicleColor("");
    }
    if(o.getClient()==null){
      o.setClient("");
    }
    if(o.getMemberNumber()==null){
      o.setMemberNumber("");
    }
    if(o.getTargetLat()==null){
      o.setTargetLat("");
    }
    if(o.getTargetLong()==null){
      o.setTargetLong("");
    }
    if(o.getTargetFullAddress()==null){
      o.setTargetFullAddress("");
    }
    if(o.getTargetStreet()==null){
      o.setTargetStreet("");
    }
    if(o.getTargetHouseNumber()==null){
      o.setTargetHouseNumber("");
    }
    if(o.getTargetZip()==null){
      o.setTargetZip("");
    }
    if(o.getTargetCity()==null){
      o.setTargetCity("");
    }
    if(o.getTargetState()==null){
      o.setTargetState("");
    }
    if(o.getTargetCountry()==null){
      o.setTargetCountry("");
    }
    if(o.getTargetCountryCode()==null){
      o.setTargetCountryCode("");
    }
    if(o.getPhoneNumber()==null){
      o.setPhoneNumber("");
    }
    if(o.getLogs()==null){
      o.setLogs("");
    }
  }

  /**
   * Builds a new Auftrag from one job object. Any key read without a has() check is required. A
   * missing key, a value getInt cannot read as a number or one getBoolean cannot read as a boolean
   * throws JSONException. A date that does not fit its pattern throws ParseException. Either way
   * one bad field aborts the whole mapping and nothing is returned. user must be non-null because
   * its user id is taken.
   */
  public static Auftrag fromJson(JSONObject jsonObject, UserRecord user)
          throws ParseException, JSONException {
    // Both formatters are created per call because SimpleDateFormat is not thread-safe. They parse
    // in the device's default time zone, the first as day-month-year-hour:minute and the second as
    // day-month-year only, and getTime() turns each result into epoch milliseconds.
    DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy-HH:mm");
    DateFormat formatterDate = new SimpleDateFormat("dd-MM-yyyy");
    Auftrag o = new Auftrag();
    o.setRecordId(jsonObject.getString(JobFieldKeys.recordId));
    o.setFileName(jsonObject.getString(JobFieldKeys.fileName));
    // Starts at 0 and is replaced further down only when statusLocationArrive is present.
    o.setArriveTimestamp(0);
    o.setReceived(formatter.parse(jsonObject.getString(JobFieldKeys.received)).getTime());
    o.setDelivered(formatter.parse(jsonObject.getString(JobFieldKeys.delivered)).getTime());
    // An empty finished string gives finished 0 and overtime false. The overtime key is read only
    // in the other branch, so it need not exist when finished is empty. A statusEnd key further
    // down can still overwrite finished.
    if(jsonObject.getString(JobFieldKeys.finished).isEmpty()) {
      o.setFinished(0);
      o.setOvertime(false);
    } else {
      o.setFinished(formatter.parse(jsonObject.getString(JobFieldKeys.finished)).getTime());
      // matches needs the whole string to equal true, so True or a value with surrounding spaces
      // gives false.
      o.setOvertime(jsonObject.getString(JobFieldKeys.overtime).matches("true"));
    }
    o.setOrderNumber(jsonObject.getString(JobFieldKeys.orderNumber));
    o.setReleaseFp(jsonObject.getString(JobFieldKeys.releaseFp));
    o.setCaller(jsonObject.getString(JobFieldKeys.caller));
    o.setOrderLa(jsonObject.getString(JobFieldKeys.orderLa));
    o.setHelpType(jsonObject.getString(JobFieldKeys.helpType));
    o.setReason(jsonObject.getString(JobFieldKeys.reason));
    o.setReasonId(jsonObject.getString(JobFieldKeys.reasonId));
    o.setDeployFullAddress(jsonObject.getString(JobFieldKeys.deployFullAddress));
    o.setDeployLat(jsonObject.getString(JobFieldKeys.deployLat));
    o.setDeployLong(jsonObject.getString(JobFieldKeys.deployLong));
    o.setDeployName(jsonObject.getString(JobFieldKeys.deployName));
    o.setDeployStreet(jsonObject.getString(JobFieldKeys.deployStreet));
    o.setDeployHouseNumber(jsonObject.getString(JobFieldKeys.deployHouseNumber));
    o.setDeployZip(jsonObject.getString(JobFieldKeys.deployZip));
    o.setDeployCity(jsonObject.getString(JobFieldKeys.deployCity));
    o.setDeployState(jsonObject.getString(JobFieldKeys.deployState));
    o.setDeployCountry(jsonObject.getString(JobFieldKeys.deployCountry));
    o.setDeployCountryCode(jsonObject.getString(JobFieldKeys.deployCountryCode));
    o.setVehicle(jsonObject.getString(JobFieldKeys.vehicle));
    o.setLicensePlate(jsonObject.getString(JobFieldKeys.licensePlate));
    o.setVehicleColor(jsonObject.getString(JobFieldKeys.vehicleColor));
    o.setClient(jsonObject.getString(JobFieldKeys.client));
    o.setClientId(jsonObject.getString(JobFieldKeys.clientId));
    o.setPortaClient(jsonObject.getString(JobFieldKeys.portaClient));
    o.setMemberNumber(jsonObject.getString(JobFieldKeys.memberNumber));
    o.setMemberType(jsonObject.getString(JobFieldKeys.memberType));
    o.setTargetLat(jsonObject.getString(JobFieldKeys.targetLat));
    o.setTargetLong(jsonObject.getString(JobFieldKeys.targetLong));
    o.setTargetFullAddress(jsonObject.getString(JobFieldKeys.targetFullAddress));
    o.setTargetName(jsonObject.getString(JobFieldKeys.targetName));
    o.setTargetStreet(jsonObject.getString(JobFieldKeys.targetStreet));
    o.setTargetHouseNumber(jsonObject.getString(JobFieldKeys.targetHouseNumber));
    o.setTargetZip(jsonObject.getString(JobFieldKeys.targetZip));
    o.setTargetCity(jsonObject.getString(JobFieldKeys.targetCity));
    o.setTargetState(jsonObject.getString(JobFieldKeys.targetState));
    o.setTargetCountry(jsonObject.getString(JobFieldKeys.targetCountry));
    o.setTargetCountryCode(jsonObject.getString(JobFieldKeys.targetCountryCode));
    o.setPhoneNumber(jsonObject.getString(JobFieldKeys.phoneNumber));
    o.setToll(jsonObject.getBoolean(JobFieldKeys.tollBooked));
    o.setTollInfo(jsonObject.getString(JobFieldKeys.tollInfo));
    o.setDriver(jsonObject.getString(JobFieldKeys.driver));
    o.setDeployVehicle(jsonObject.getString(JobFieldKeys.deployVehicle));
    // The appointment is 0 when the value reads as the text null; any other value, including an
    // empty one, must fit the date-time pattern or ParseException ends the mapping.
    if(jsonObject.getString(JobFieldKeys.appointment).matches("null")) {
      o.setAppointment(0);
    } else {
      o.setAppointment(formatter.parse(jsonObject.getString(JobFieldKeys.appointment)).getTime());
    }
    o.setDescription(jsonObject.getString(JobFieldKeys.description));
    o.setNewDescription(jsonObject.getString(JobFieldKeys.newDescription));
    o.setPortaDescription(jsonObject.getString(JobFieldKeys.portaDescription));
    o.setDamage(jsonObject.getString(JobFieldKeys.damage));
    o.setStatus(jsonObject.getInt(JobFieldKeys.status));
    o.setPhotos(jsonObject.getInt(JobFieldKeys.photos));
    o.setDeployNotes(jsonObject.getInt(JobFieldKeys.deployNotes));
    o.setLogs(jsonObject.getString(JobFieldKeys.logs));
    // The user id comes from the passed user, not from the JSON.
    o.setUserId(user.getUserId());
    o.setAId(jsonObject.getString(JobFieldKeys.aId));
    o.setVehicleRollf(jsonObject.getBoolean(JobFieldKeys.vehicleRollf));
    o.setVehicleNeutral(jsonObject.getBoolean(JobFieldKeys.vehicleNeutral));
    o.setVehicleAutomatic(jsonObject.getBoolean(JobFieldKeys.vehicleAutomatic));
    o.setVehicleLength(jsonObject.getString(JobFieldKeys.vehicleLength));
    o.setVehicleWidth(jsonObject.getString(JobFieldKeys.vehicleWidth));
    o.setVehicleHeight(jsonObject.getString(JobFieldKeys.vehicleHeight));
    o.setVehicleZgg(jsonObject.getString(JobFieldKeys.vehicleZgg));
    // A value that begins with two spaces maps to 0. Otherwise the date-only pattern applies, so
    // the result is midnight of that day in the default time zone. ahEz below follows the same
    // rule.
    if(jsonObject.getString(JobFieldKeys.vehicleEz).startsWith("  ")) {
      o.setVehicleEz(0);
    } else {
      o.setVehicleEz(formatterDate.parse(jsonObject.getString(JobFieldKeys.vehicleEz)).getTime());
    }
    o.setVehicleFin(jsonObject.getString(JobFieldKeys.vehicleFin));
    o.setAhLength(jsonObject.getString(JobFieldKeys.ahLength));
    o.setAhWidth(jsonObject.getString(JobFieldKeys.ahWidth));
    o.setAhHeight(jsonObject.getString(JobFieldKeys.ahHeight));
    o.setAhZgg(jsonObject.getString(JobFieldKeys.ahZgg));
    if(jsonObject.getString(JobFieldKeys.ahEz).startsWith("  ")) {
      o.setAhEz(0);
    } else {
      o.setAhEz(formatterDate.parse(jsonObject.getString(JobFieldKeys.ahEz)).getTime());
    }
    o.setAhType(jsonObject.getString(JobFieldKeys.ahType));
    o.setAhKennz(jsonObject.getString(JobFieldKeys.ahKennz));
    o.setAhRollf(jsonObject.getBoolean(JobFieldKeys.ahRollf));
    o.setPersons(jsonObject.getString(JobFieldKeys.persons));
    // A freshly mapped job always starts with the locked flag false, whatever the input holds.
    o.setLockedFlag(false);
    o.setVehicleModel(jsonObject.getString(JobFieldKeys.vehicleModel));
    o.setVehicleKind(jsonObject.getString(JobFieldKeys.vehicleKind));
    o.setVehicleHsn(jsonObject.getString(JobFieldKeys.vehicleHsn));
    o.setVehicleTsn(jsonObject.getString(JobFieldKeys.vehicleTsn));
    o.setVehicleMileage(jsonObject.getString(JobFieldKeys.vehicleMileage));
    o.setVehicleSpecialMark(jsonObject.getBoolean(JobFieldKeys.vehicleSpecialMark));
    o.setAhTypeKey(jsonObject.getString(JobFieldKeys.ahTypeKey));
    o.setAhModel(jsonObject.getString(JobFieldKeys.ahModel));
    o.setAhKind(jsonObject.getString(JobFieldKeys.ahKind));
    o.setAhSpecialMark(jsonObject.getBoolean(JobFieldKeys.ahSpecialMark));
    o.setMemberFirstName(jsonObject.getString(JobFieldKeys.memberFirstName));
    o.setMemberLastName(jsonObject.getString(JobFieldKeys.memberLastName));
    o.setErrorCode(jsonObject.getString(JobFieldKeys.errorCode));
    o.setDriverId(jsonObject.getString(JobFieldKeys.driverId));
    o.setDriverIdName(jsonObject.getString(JobFieldKeys.driverIdName));
    o.setKeeperId(jsonObject.getString(JobFieldKeys.keeperId));
    o.setKeeperIdName(jsonObject.getString(JobFieldKeys.keeperIdName));
    o.setPortaJobKind(jsonObject.getString(JobFieldKeys.portaJobKind));
    o.setPortaJobType(jsonObject.getString(JobFieldKeys.portaJobType));
    // Unlike the times below, this value has no empty-string check, so it must always be readable
    // as an integer.
    o.setSuccessBreakdownTime(jsonObject.getInt(JobFieldKeys.successBreakdownTime));
    o.setSuccessBreakdownText(jsonObject.getString(JobFieldKeys.successBreakdownText));
    o.setFaultMark(jsonObject.getString(JobFieldKeys.faultMark));
    // An empty string gives 0; otherwise getInt must read the value as a number. vehicleAccessTime
    // and the wait, recovery, extraP and extraE times below use the same rule.
    if(jsonObject.getString(JobFieldKeys.vehicleRollTime).length() == 0) {
      o.setVehicleRollTime(0);
    } else {
      o.setVehicleRollTime(jsonObject.getInt(JobFieldKeys.vehicleRollTime));
    }
    o.setVehicleRollText(jsonObject.getString(JobFieldKeys.vehicleRollText));
    if(jsonObject.getString(JobFieldKeys.vehicleAccessTime).length() == 0) {
      o.setVehicleAccessTime(0);
    } else {
      o.setVehicleAccessTime(jsonObject.getInt(JobFieldKeys.vehicleAccessTime));
    }
    // The vehicleRollTime text is also kept unconverted, including an empty string that was mapped
    // to 0 above.
    o.setVehicleRollTimeRaw(jsonObject.getString(JobFieldKeys.vehicleRollTime));
    if(jsonObject.getString(JobFieldKeys.waitTime).length() == 0) {
      o.setWaitTime(0);
    } else {
      o.setWaitTime(jsonObject.getInt(JobFieldKeys.waitTime));
    }
    o.setWaitText(jsonObject.getString(JobFieldKeys.waitText));
    if(jsonObject.getString(JobFieldKeys.recoveryTime).length() == 0) {
      o.setRecoveryTime(0);
    } else {
      o.setRecoveryTime(jsonObject.getInt(JobFieldKeys.recoveryTime));
    }
    o.setRecoveryText(jsonObject.getString(JobFieldKeys.recoveryText));
    if(jsonObject.getString(JobFieldKeys.extraPTime).length() == 0) {
      o.setExtraPTime(0);
    } else {
      o.setExtraPTime(jsonObject.getInt(JobFieldKeys.extraPTime));
    }
    o.setExtraPText(jsonObject.getString(JobFieldKeys.extraPText));
    if(jsonObject.getString(JobFieldKeys.extraETime).length() == 0) {
      o.setExtraETime(0);
    } else {
      o.setExtraETime(jsonObject.getInt(JobFieldKeys.extraETime));
    }
    o.setExtraEText(jsonObject.getString(JobFieldKeys.extraEText));
    o.setOtherRemark(jsonObject.getString(JobFieldKeys.otherRemark));
    o.setSignatureMissingReason(jsonObject.getInt(JobFieldKeys.signatureMissingReason));
    o.setSignatureRole(jsonObject.getString(JobFieldKeys.signatureRole));
    o.setSignatureRoleName(jsonObject.getString(JobFieldKeys.signatureRoleName));
    o.setSignatureRoleFirstName(jsonObject.getString(JobFieldKeys.signatureRoleFirstName));
    o.setJumpStart(jsonObject.getBoolean(JobFieldKeys.jumpStart));
    o.setDamageRisk(jsonObject.getBoolean(JobFieldKeys.damageRisk));
    o.setNextWorkshop(jsonObject.getBoolean(JobFieldKeys.nextWorkshop));
    o.setWheelBolts(jsonObject.getBoolean(JobFieldKeys.wheelBolts));
    o.setDamageFree(jsonObject.getBoolean(JobFieldKeys.damageFree));
    o.setDocumentedDamage(jsonObject.getBoolean(JobFieldKeys.documentedDamage));
    o.setAssignment(jsonObject.getBoolean(JobFieldKeys.assignment));
    o.setInputTaxDeduction(jsonObject.getBoolean(JobFieldKeys.inputTaxDeduction));
    o.setContinueWithoutClient(jsonObject.getBoolean(JobFieldKeys.continueWithoutClient));
    o.setDataComplete(jsonObject.getBoolean(JobFieldKeys.dataComplete));
    o.setDamageCause(jsonObject.getString(JobFieldKeys.damageCause));
    o.setCancellation(jsonObject.getBoolean(JobFieldKeys.cancellation));
    o.setServiceTakerType(jsonObject.getString(JobFieldKeys.serviceTakerType));
    o.setPlusMember(jsonObject.getBoolean(JobFieldKeys.plusMember));
    o.setImportantInfo(jsonObject.getString(JobFieldKeys.importantInfo));
    o.setSecondTow(jsonObject.getBoolean(JobFieldKeys.secondTow));
    // wrongTrip is optional; when it is absent the flag keeps whatever value a new Auftrag starts
    // with.
    if (jsonObject.has(JobFieldKeys.wrongTrip)) o.setWrongTrip(jsonObject.getBoolean(JobFieldKeys.wrongTrip));
    // Must run after dataComplete is read above: a wrong trip forces dataComplete to true, and
    // reading the JSON value afterwards would overwrite that.
    if(o.isWrongTrip()) o.setDataComplete(true);

    // Each status timestamp below is optional. A missing key leaves the field untouched, an empty
    // string stores 0, and any other value is parsed with the date-time pattern.
    if (jsonObject.has(JobFieldKeys.statusStart)) {
      if(jsonObject.getString(JobFieldKeys.statusStart).isEmpty()) {
        o.setStatusStart(0);
      } else {
        o.setStatusStart(formatter.parse(jsonObject.getString(JobFieldKeys.statusStart)).getTime());
      }
    }
    // Arriving at the location also sets arriveTimestamp to the same value, replacing the 0 set at
    // the start.
    if (jsonObject.has(JobFieldKeys.statusLocationArrive)) {
      if(jsonObject.getString(JobFieldKeys.statusLocationArrive).isEmpty()) {
        o.setStatusLocationArrive(0);
        o.setArriveTimestamp(0);
      } else {
        o.setStatusLocationArrive(formatter.parse(jsonObject.getString(JobFieldKeys.statusLocationArrive)).getTime());
        o.setArriveTimestamp(formatter.parse(jsonObject.getString(JobFieldKeys.statusLocationArrive)).getTime());
      }
    }
    if (jsonObject.has(JobFieldKeys.statusLocationDepart)) {
      if(jsonObject.getString(JobFieldKeys.statusLocationDepart).isEmpty()) {
        o.setStatusLocationDepart(0);
      } else {
        o.setStatusLocationDepart(formatter.parse(jsonObject.getString(JobFieldKeys.statusLocationDepart)).getTime());
      }
    }
    if (jsonObject.has(JobFieldKeys.statusTargetArrive)) {
      if(jsonObject.getString(JobFieldKeys.statusTargetArrive).isEmpty()) {
        o.setStatusTargetArrive(0);
      } else {
        o.setStatusTargetArrive(formatter.parse(jsonObject.getString(JobFieldKeys.statusTargetArrive)).getTime());
      }
    }
    if (jsonObject.has(JobFieldKeys.statusTargetDepart)) {
      if(jsonObject.getString(JobFieldKeys.statusTargetDepart).isEmpty()) {
        o.setStatusTargetDepart(0);
      } else {
        o.setStatusTargetDepart(formatter.parse(jsonObject.getString(JobFieldKeys.statusTargetDepart)).getTime());
      }
    }
    // statusEnd takes precedence over the finished key read earlier. When present, finished gets
    // the same parsed value, or 0 when empty. overtime keeps what it was given before.
    if (jsonObject.has(JobFieldKeys.statusEnd)) {
      if(jsonObject.getString(JobFieldKeys.statusEnd).isEmpty()) {
        o.setStatusEnd(0);
        o.setFinished(0);
      } else {
        o.setStatusEnd(formatter.parse(jsonObject.getString(JobFieldKeys.statusEnd)).getTime());
        o.setFinished(formatter.parse(jsonObject.getString(JobFieldKeys.statusEnd)).getTime());
      }
    }
    // Required: a missing locationId throws even after all the status timestamps have been parsed.
    o.setLocationId(jsonObject.getString(JobFieldKeys.locationId));
    // These three values are optional and are set only when their key exists.
    if (jsonObject.has(JobFieldKeys.statusViaRest)) o.setStatusViaRest(jsonObject.getBoolean(JobFieldKeys.statusViaRest));
    if (jsonObject.has(JobFieldKeys.portaPriority)) o.setPortaPriority(jsonObject.getInt(JobFieldKeys.portaPriority));
    if (jsonObject.has(JobFieldKeys.portaAppointmentEdit)) o.setPortaAppointmentEdit(jsonObject.getBoolean(JobFieldKeys.portaAppointmentEdit));

    // Runs after every setter, so each field it covers is non-null in the returned job.
    setEmptyDefaults(o);
    return o;
  }

  /**
   * Removes a job from local storage by its order number, then informs the user and the list
   * screen. The order matters: the record is deleted before the broadcast, so a receiver reacting
   * to it no longer finds the job in the store.
   */
  public static void removeJob(Context context, String orderNumber) {
    // Only a non-null number of exactly eight characters is accepted, and the null check must come
    // first so length() is never called on null. Anything else is only logged, with nothing
    // deleted, notified or broadcast.
    if (orderNumber != null && orderNumber.length() == 8) {
      new OrderStore(context).deleteByCode(orderNumber);
      NotificationHelper.showOrderRevokedNotification(context, orderNumber);

      // The intent's action is the myOrdersFragment key, and the refresh key travels in the action
      // extra, so only receivers registered for that action get it.
      context.sendBroadcast(new Intent(IntentFilterKeys.myOrdersFragment).
          putExtra("action", ActionKeys.fragmentRefreshJobs));
    } else {
      Log.e("AuftragHelper", "RemoveJob ID konnte nicht gefunden werden");
    }
  }

}

/*
 * Copies one order record from a JSONObject onto an existing Job and returns that same Job. Every
 * field except the user name is read with getString or getInt, so a missing key aborts with
 * JSONException after the earlier setters have already run, leaving the Job partly filled. Date
 * and time pairs are joined with a hyphen and parsed into epoch milliseconds. The user name comes
 * from the UserRecord's display name, not from the JSON.
 */
package app.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.model.Job;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.UserRecord;

public abstract class JsonOrderParser {

    public static Job fillOrderFromJson(JSONObject jObj, Job job, UserRecord record) throws ParseException, JSONException {
        // A date "yyyy-MM-dd" and a time "HH:mm" must be joined by a hyphen to match. The format
        // is created for each call and parses in the default time zone.
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm");

        // org.json's getInt accepts a number or a numeric string and throws for anything else.
        job.setType(jObj.getInt("typ"));
        job.setOrderNumber(jObj.getString("aufnr"));
        job.setAid(jObj.getString("aid"));

        String userMail = record.getDisplayName();
        job.setUserName(userMail);

        String date = jObj.getString("datum");
        String time = jObj.getString("zeit");
        // For example, the time "08:30" becomes the date followed by "-08:30", which matches the
        // pattern above.
        String dateTime = date + "-" + time;
        // Unlike the appointment below, this timestamp has no fallback: a value that does not
        // match throws ParseException to the caller.
        long unixTime = displayFormat.parse(dateTime).getTime();
        job.setDateMillis(unixTime);


        job.setCaller(jObj.getString("anrufer"));
        job.setCustomerOrderNumber(jObj.getString("kdaufnr"));
        job.setReason(jObj.getString("grund"));
        job.setReasonId(jObj.getString("grundid"));

        job.setPickupName(jObj.getString("eortname"));
        job.setEinsatzortStrasse(jObj.getString("eortstr"));
        job.setPickupStreetNumber(jObj.getString("eortstrnr"));
        job.setEinsatzortPostleitzahl(jObj.getString("eortplz"));
        job.setEinsatzortStadt(jObj.getString("eortort"));
        job.setPickupState(jObj.getString("eortbland"));
        job.setEinsatzortLand(jObj.getString("eortland"));
        job.setPickupCountryCode(jObj.getString("eortlandcode"));
        // Coordinates are stored as the strings received, without any numeric check.
        job.setPickupLatitude(jObj.getString("eortlat"));
        job.setPickupLongitude(jObj.getString("eortlon"));

        job.setDropName(jObj.getString("zortname"));
        job.setDropStreet(jObj.getString("zortstr"));
        job.setDropStreetNumber(jObj.getString("zortstrnr"));
        job.setDropPostalCode(jObj.getString("zortplz"));
        job.setDropCity(jObj.getString("zortort"));
        job.setDropState(jObj.getString("zortbland"));
        job.setDropCountry(jObj.getString("zortland"));
        job.setDropCountryCode(jObj.getString("zortlandcode"));
        job.setDropLatitude(jObj.getString("zortlat"));
        job.setDropLongitude(jObj.getString("zortlon"));
        job.setVehicleManufacturer(jObj.getString("fzgtyp"));
        job.setVehicleModel(jObj.getString("fzgmodell"));
        job.setVehicleKind(jObj.getString("fzgart"));

        job.setLicensePlate(jObj.getString("fzgkennzeichen"));
        job.setVehicleWeight(jObj.getString("fzggewicht"));
        job.setVehicleVin(jObj.getString("fzgfin"));
        job.setVehicleLength(jObj.getString("fzglaenge"));
        job.setVehicleWidth(jObj.getString("fzgbreite"));
        job.setVehicleHeight(jObj.getString("fzghoehe"));
        job.setDamage(jObj.getString("schaden"));
        job.setDriver(jObj.getString("fahrer"));
        job.setDriverId(jObj.getString("fahrerId"));
        job.setDeployment(jObj.getString("einsatzf"));
        job.setClient(jObj.getString("auftraggeber"));
        job.setClientId(jObj.getString("auftraggeberid"));
        job.setCustomerName(jObj.getString("kundename"));
        job.setCustomerFirstName(jObj.getString("kundevorname"));
        job.setCustomerEmployeeNumber(jObj.getString("kundemitnr"));
        job.setPersons(jObj.getString("personen"));
        job.setCustomerType(jObj.getString("kundemittyp"));
        job.setCustomerPhone(jObj.getString("kundetel"));
        job.setFahrerStatus(jObj.getString("status"));
        job.setArrival(jObj.getString("ankunft"));
        job.setLocation(jObj.getString("standort"));
        job.setFixedPrice(jObj.getString("festpreis"));
        job.setTransportKm(jObj.getString("transportkm"));
        job.setDescription(jObj.getString("beschreibung"));
        job.setPortDescription(jObj.getString("portabeschreibung"));
        job.setDriverLocation(jObj.getString("fahrerstandort"));
        job.setDriverLatitude(jObj.getString("fahrerstandortlat"));
        job.setDriverLongitude(jObj.getString("fahrerstandortlng"));

        // Both appointment keys must still exist, though either of them may hold an empty string.
        String tempTerminDate = jObj.getString("termindatum");
        String tempTerminTime = jObj.getString("terminzeit");
        // If either part is empty, the appointment is stored as 0. Otherwise both parts are parsed
        // like the order date, and a bad value throws ParseException.
        if(!(tempTerminDate.isEmpty() || tempTerminTime.isEmpty())) {
            long timeStamp = displayFormat.parse(tempTerminDate + "-" + tempTerminTime).getTime();
            job.setAppointmentMillis(timeStamp);
        } else {
            job.setAppointmentMillis(0);
        }

        // This is the same instance that was passed in, now filled.
        return job;
    }

}

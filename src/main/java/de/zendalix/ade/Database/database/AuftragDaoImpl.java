package de.zendalix.ade.Database.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Auftrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the Auftrag table, mapped to and from app.model.Auftrag. The binders write all
 * 221 columns in the order of the CREATE TABLE in DB_Auftrag_Database_Impl; the reader looks every
 * column up by name. The current order is the row whose JobState is 1 (CounterCodes.countOne); an
 * order is open while Beendet is 0 and closed once Beendet holds its end time. BesitzerId holds the
 * user the order belongs to. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuftragDaoImpl implements DB_Auftrag_Database.AuftragDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAuftrag;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAuftrag;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAuftrag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAufNr;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearCache;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByCode;

  public AuftragDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuftrag = new EntityInsertionAdapter<Auftrag>(__db) {
      @Override
      protected String createQuery() {
        // A uid of 0 becomes NULL, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `Auftrag` (`uid`,`JobState`,`Id`,`Filename`,`Gestartet`,`Eingegangen`,`Erhalten`,`Beendet`,`Auftragsnummer`,`Anrufer`,`Grund`,`GrundId`,`EinsatzortKomplett`,`EinsatzortLat`,`EinsatzortLong`,`EinsatzortName`,`EinsatzortStraße`,`EinsatzortHausnummer`,`EinsatzortPostleitzahl`,`EinsatzortStadt`,`EinsatzortBundesland`,`EinsatzortLand`,`EinsatzortLandCode`,`Fahrzeug`,`FahrzeugModell`,`FahrradModell`,`FahrzeugArt`,`FahrzeugHSN`,`FahrzeugTSN`,`FahrzeugKilometerstand`,`FahrzeugSonderkennzeichen`,`Kennzeichen`,`FahrzeugFarbe`,`Auftraggeber`,`AuftraggeberId`,`MitgliedVorname`,`MitgliedNachname`,`Mitgliedsnummer`,`Mitgliedstyp`,`ZielLat`,`ZielLong`,`ZielAdresseKomplett`,`ZielName`,`ZielStraße`,`ZielHausnummer`,`ZielPostleitzahl`,`ZielStadt`,`ZielBundesland`,`ZielLand`,`ZielLandCode`,`Telefonnummer`,`Fahrer`,`Einsatzfahrzeug`,`Termin`,`Beschreibung`,`Beschreibung_Neu`,`PortaBeschreibung`,`Schaden`,`Status`,`StatusDateTime`,`StatusText`,`StatusTyp`,`StatusPortaHavaristInformiert`,`StatusPortaAmEinsatzort`,`StatusPortaWeiterfahrtMoeglich`,`StatusPortaWeiterfahrtMoeglichBergung`,`StatusPortaKeineWeitereAktion`,`StatusPortaKeineWeitereAktionBergung`,`StatusPortaWeiterfahrtEingeschraenktMoeglich`,`StatusPortaWeiterfahrtEingeschraenktMoeglichBergung`,`StatusPortaAbschleppenErforderlich`,`StatusPortaAbschleppenErforderlichBergung`,`StatusPortaFahrzeugEingestellt`,`StatusPortaStartZweitschleppen`,`StatusPortaAbschleppenAbgeschlossen`,`StatusPortaAbgeholt`,`StatusPortaAufgeladen`,`StatusPortaPickupAbgeschlossen`,`StatusPortaHavaristVorabInformiert`,`StatusPortaFahrradEingestellt`,`StatusPortaFahrradUebergeben`,`StatusPortaFahrradInAnfahrt`,`AktuellerStandort`,`StatusStart`,`StatusEinsatzortAn`,`StatusEinsatzortAb`,`StatusZielortAn`,`StatusZielortAb`,`StatusEnde`,`StatusUpload`,`StatusRueckgaengig`,`Fotos`,`Einsatznotizen`,`Logs`,`Maut`,`MautInfo`,`Con1`,`Con2`,`Con3`,`Uberstunden`,`BesitzerId`,`AID`,`FZGRollf`,`FZGNeutral`,`FZGAutomatik`,`FZGLang`,`FZGBreit`,`FZGHoch`,`FZGZGG`,`FZGEZ`,`FZGFIN`,`AHLang`,`AHBreit`,`AHHoch`,`AHZGG`,`AHEZ`,`AHTyp`,`AHKennz`,`AHRollf`,`AHHersteller`,`AHModell`,`AHArt`,`AHSonderkennzeichen`,`FahrradAnhaenger`,`Personen`,`Unterbrochen`,`StatusAlt`,`RueckfahrtMin`,`RueckfahrtKM`,`RueckfahrtName`,`RueckfahrtLat`,`RueckfahrtLong`,`HinfahrtMin`,`HinfahrtKM`,`HinfahrtName`,`HinfahrtLat`,`HinfahrtLong`,`Fehlercode`,`FahrerKennung`,`HalterKennung`,`ErfolgreichePannenhilfe`,`SchuldfrageKennung`,`FZGRollfText`,`ZugaenglichKennung`,`ZugaenglichKennungText`,`WartezeitKennung`,`WartezeitKennungText`,`BergungKennung`,`BergungKennungText`,`SonstigeBemerkungen`,`FahrerKennungName`,`HalterKennungName`,`PortaAuftragArt`,`PortaAuftragTyp`,`ErfolgreichePannenhilfeText`,`ErfolgreichePannenhilfeZeit`,`FZGRollfZeit`,`WartezeitZeit`,`ZugaenglichZeit`,`BergungZeit`,`UnterschriftFehltGrund`,`UnterschriftRolle`,`UnterschriftRolleName`,`UnterschriftRolleVorName`,`Starthilfe`,`TBUpload`,`Beschaedigungsrisiko`,`NaechsteWerkstatt`,`Radschrauben`,`Schadensfrei`,`DokumentierteVorschaeden`,`Abtretung`,`Vorsteuerabzugsberechtigt`,`WeiterOhneKunde`,`DatenVollstaendigErfasst`,`Schadenursache`,`AuftragLA`,`PortaHilfeart`,`Storno`,`Fehlfahrt`,`Unterschrift`,`SFotoHash`,`PortaHash`,`UnterschriftFotoNr`,`PortaAuftraggeber`,`PortaHashBelege`,`ZusatzPZeit`,`ZusatzPText`,`ZusatzEZeit`,`ZusatzEText`,`LeistungsnehmerArt`,`PlusMitglied`,`WichtigeInfo`,`WichtigeInfoState`,`Festpreis`,`TransportKM`,`Zweitschleppen`,`AnzahlKinderFahrraeder`,`AnzahlPersonenU14`,`ErsatzFahrradschlauchAnzahl`,`ErsatzFahrradschlauchBeschreibung`,`ErsatzFahrradventielAnzahl`,`ErsatzFahrradventielBeschreibung`,`ErsatzFahrradketteGewechselt`,`ErsatzFahrradketteGewechseltBeschreibung`,`ErinnerungFotos`,`ErinnerungFotosZeit`,`ErinnerungFotosAnzahl`,`StandortId`,`AufStandplatzGesetzt`,`AufStandplatzStart`,`AufStandplatzEnde`,`AufStandplatzStandort`,`AufStandplatzStandortId`,`AufStandplatzStellplatz`,`AufStandplatzStellplatzId`,`AufStandplatzSichergestellt`,`AufStandplatzVerwarngeld`,`StatusViaRest`,`PortaPrio`,`PortaTerminEdit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Auftrag value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getCount());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        stmt.bindLong(5, value.getStartedAt());
        stmt.bindLong(6, value.getReceived());
        stmt.bindLong(7, value.getDelivered());
        stmt.bindLong(8, value.getFinished());
        if (value.getOrderNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrderNumber());
        }
        if (value.getCaller() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCaller());
        }
        if (value.getReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReason());
        }
        if (value.getReasonId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReasonId());
        }
        if (value.getDeployFullAddress() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeployFullAddress());
        }
        if (value.getDeployLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeployLat());
        }
        if (value.getDeployLong() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeployLong());
        }
        if (value.getDeployName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeployName());
        }
        if (value.getDeployStreet() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeployStreet());
        }
        if (value.getDeployHouseNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeployHouseNumber());
        }
        if (value.getDeployZip() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeployZip());
        }
        if (value.getDeployCity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeployCity());
        }
        if (value.getDeployState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeployState());
        }
        if (value.getDeployCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeployCountry());
        }
        if (value.getDeployCountryCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDeployCountryCode());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicle());
        }
        if (value.getVehicleModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVehicleModel());
        }
        if (value.getBikeModel() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBikeModel());
        }
        if (value.getVehicleKind() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleKind());
        }
        if (value.getVehicleHsn() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehicleHsn());
        }
        if (value.getVehicleTsn() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicleTsn());
        }
        if (value.getVehicleMileage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVehicleMileage());
        }
        stmt.bindLong(31, value.isVehicleSpecialMark() ? 1 : 0);
        if (value.getLicensePlate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLicensePlate());
        }
        if (value.getVehicleColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVehicleColor());
        }
        if (value.getClient() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getClient());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getClientId());
        }
        if (value.getMemberFirstName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMemberFirstName());
        }
        if (value.getMemberLastName() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMemberLastName());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMemberNumber());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMemberType());
        }
        if (value.getTargetLat() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTargetLat());
        }
        if (value.getTargetLong() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTargetLong());
        }
        if (value.getTargetFullAddress() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTargetFullAddress());
        }
        if (value.getTargetName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTargetName());
        }
        if (value.getTargetStreet() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTargetStreet());
        }
        if (value.getTargetHouseNumber() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTargetHouseNumber());
        }
        if (value.getTargetZip() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTargetZip());
        }
        if (value.getTargetCity() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTargetCity());
        }
        if (value.getTargetState() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTargetState());
        }
        if (value.getTargetCountry() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTargetCountry());
        }
        if (value.getTargetCountryCode() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTargetCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getPhoneNumber());
        }
        if (value.getDriver() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDriver());
        }
        if (value.getDeployVehicle() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getDeployVehicle());
        }
        stmt.bindLong(54, value.getAppointment());
        if (value.getDescription() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getDescription());
        }
        if (value.getNewDescription() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getNewDescription());
        }
        if (value.getPortaDescription() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getPortaDescription());
        }
        if (value.getDamage() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getDamage());
        }
        stmt.bindLong(59, value.getStatus());
        stmt.bindLong(60, value.getStatusDateTime());
        if (value.getStatusText() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getStatusText());
        }
        if (value.getStatusType() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getStatusType());
        }
        stmt.bindLong(63, value.getDeployVehicleId());
        stmt.bindLong(64, value.getDeployTime());
        stmt.bindLong(65, value.getDeployDate());
        stmt.bindLong(66, value.getTargetTime());
        stmt.bindLong(67, value.getTargetDate());
        stmt.bindLong(68, value.getLocationTime());
        stmt.bindLong(69, value.getLocationDate());
        stmt.bindLong(70, value.getWaitDate());
        stmt.bindLong(71, value.getWaitNote());
        stmt.bindLong(72, value.getRecoveryDate());
        stmt.bindLong(73, value.getRecoveryNote());
        stmt.bindLong(74, value.getExtraPDate());
        stmt.bindLong(75, value.getExtraPNote());
        stmt.bindLong(76, value.getExtraEDate());
        stmt.bindLong(77, value.getExtraENote());
        stmt.bindLong(78, value.getOtherNote());
        stmt.bindLong(79, value.getSignatureRoleNote());
        stmt.bindLong(80, value.getPortaPriorityNote());
        stmt.bindLong(81, value.getPortaAppointmentDate());
        stmt.bindLong(82, value.getVehicleRollDate());
        if (value.getCurrentLocation() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getCurrentLocation());
        }
        stmt.bindLong(84, value.getStatusStart());
        stmt.bindLong(85, value.getStatusLocationArrive());
        stmt.bindLong(86, value.getStatusLocationDepart());
        stmt.bindLong(87, value.getStatusTargetArrive());
        stmt.bindLong(88, value.getStatusTargetDepart());
        stmt.bindLong(89, value.getStatusEnd());
        stmt.bindLong(90, value.isUploadPending() ? 1 : 0);
        stmt.bindLong(91, value.isUndoLastStatus() ? 1 : 0);
        stmt.bindLong(92, value.getPhotos());
        stmt.bindLong(93, value.getDeployNotes());
        if (value.getLogs() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.getLogs());
        }
        if (value.getToll() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindLong(95, value.getToll() ? 1 : 0);
        }
        if (value.getTollInfo() == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.getTollInfo());
        }
        stmt.bindLong(97, value.getConfirmation() ? 1 : 0);
        stmt.bindLong(98, value.isConfirmation2() ? 1 : 0);
        stmt.bindLong(99, value.isConfirmation3() ? 1 : 0);
        stmt.bindLong(100, value.getOvertime() ? 1 : 0);
        if (value.getUserId() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.getUserId());
        }
        if (value.getAId() == null) {
          stmt.bindNull(102);
        } else {
          stmt.bindString(102, value.getAId());
        }
        stmt.bindLong(103, value.isVehicleRollf() ? 1 : 0);
        stmt.bindLong(104, value.isVehicleNeutral() ? 1 : 0);
        stmt.bindLong(105, value.isVehicleAutomatic() ? 1 : 0);
        if (value.getVehicleLength() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.getVehicleLength());
        }
        if (value.getVehicleWidth() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getVehicleWidth());
        }
        if (value.getVehicleHeight() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, value.getVehicleHeight());
        }
        if (value.getVehicleZgg() == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.getVehicleZgg());
        }
        stmt.bindLong(110, value.getVehicleEz());
        if (value.getVehicleFin() == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindString(111, value.getVehicleFin());
        }
        if (value.getAhLength() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.getAhLength());
        }
        if (value.getAhWidth() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, value.getAhWidth());
        }
        if (value.getAhHeight() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindString(114, value.getAhHeight());
        }
        if (value.getAhZgg() == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindString(115, value.getAhZgg());
        }
        stmt.bindLong(116, value.getAhEz());
        if (value.getAhType() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, value.getAhType());
        }
        if (value.getAhKennz() == null) {
          stmt.bindNull(118);
        } else {
          stmt.bindString(118, value.getAhKennz());
        }
        stmt.bindLong(119, value.isAhRollf() ? 1 : 0);
        if (value.getAhManufacturer() == null) {
          stmt.bindNull(120);
        } else {
          stmt.bindString(120, value.getAhManufacturer());
        }
        if (value.getAhModel() == null) {
          stmt.bindNull(121);
        } else {
          stmt.bindString(121, value.getAhModel());
        }
        if (value.getAhKind() == null) {
          stmt.bindNull(122);
        } else {
          stmt.bindString(122, value.getAhKind());
        }
        stmt.bindLong(123, value.isAhSpecialMark() ? 1 : 0);
        stmt.bindLong(124, value.getBikeTrailer() ? 1 : 0);
        if (value.getPersons() == null) {
          stmt.bindNull(125);
        } else {
          stmt.bindString(125, value.getPersons());
        }
        stmt.bindLong(126, value.isInterrupted() ? 1 : 0);
        stmt.bindLong(127, value.getStatusOld());
        stmt.bindLong(128, value.getReturnMinutes());
        stmt.bindLong(129, value.getReturnKm());
        if (value.getReturnName() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindString(130, value.getReturnName());
        }
        if (value.getReturnLat() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindString(131, value.getReturnLat());
        }
        if (value.getReturnLong() == null) {
          stmt.bindNull(132);
        } else {
          stmt.bindString(132, value.getReturnLong());
        }
        stmt.bindLong(133, value.getOutboundMinutes());
        stmt.bindLong(134, value.getOutboundKm());
        if (value.getOutboundName() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindString(135, value.getOutboundName());
        }
        if (value.getOutboundLat() == null) {
          stmt.bindNull(136);
        } else {
          stmt.bindString(136, value.getOutboundLat());
        }
        if (value.getOutboundLong() == null) {
          stmt.bindNull(137);
        } else {
          stmt.bindString(137, value.getOutboundLong());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(138);
        } else {
          stmt.bindString(138, value.getErrorCode());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(139);
        } else {
          stmt.bindString(139, value.getDriverId());
        }
        if (value.getKeeperId() == null) {
          stmt.bindNull(140);
        } else {
          stmt.bindString(140, value.getKeeperId());
        }
        stmt.bindLong(141, value.isSuccessBreakdown() ? 1 : 0);
        if (value.getFaultMark() == null) {
          stmt.bindNull(142);
        } else {
          stmt.bindString(142, value.getFaultMark());
        }
        if (value.getVehicleRollText() == null) {
          stmt.bindNull(143);
        } else {
          stmt.bindString(143, value.getVehicleRollText());
        }
        stmt.bindLong(144, value.isAccessible() ? 1 : 0);
        if (value.getAccessibleText() == null) {
          stmt.bindNull(145);
        } else {
          stmt.bindString(145, value.getAccessibleText());
        }
        stmt.bindLong(146, value.isWaiting() ? 1 : 0);
        if (value.getWaitText() == null) {
          stmt.bindNull(147);
        } else {
          stmt.bindString(147, value.getWaitText());
        }
        stmt.bindLong(148, value.isRecovery() ? 1 : 0);
        if (value.getRecoveryText() == null) {
          stmt.bindNull(149);
        } else {
          stmt.bindString(149, value.getRecoveryText());
        }
        if (value.getOtherRemark() == null) {
          stmt.bindNull(150);
        } else {
          stmt.bindString(150, value.getOtherRemark());
        }
        if (value.getDriverIdName() == null) {
          stmt.bindNull(151);
        } else {
          stmt.bindString(151, value.getDriverIdName());
        }
        if (value.getKeeperIdName() == null) {
          stmt.bindNull(152);
        } else {
          stmt.bindString(152, value.getKeeperIdName());
        }
        if (value.getPortaJobKind() == null) {
          stmt.bindNull(153);
        } else {
          stmt.bindString(153, value.getPortaJobKind());
        }
        if (value.getPortaJobType() == null) {
          stmt.bindNull(154);
        } else {
          stmt.bindString(154, value.getPortaJobType());
        }
        if (value.getSuccessBreakdownText() == null) {
          stmt.bindNull(155);
        } else {
          stmt.bindString(155, value.getSuccessBreakdownText());
        }
        stmt.bindLong(156, value.getSuccessBreakdownTime());
        stmt.bindLong(157, value.getVehicleRollTime());
        stmt.bindLong(158, value.getWaitTime());
        stmt.bindLong(159, value.getVehicleAccessTime());
        stmt.bindLong(160, value.getRecoveryTime());
        stmt.bindLong(161, value.getSignatureMissingReason());
        if (value.getSignatureRole() == null) {
          stmt.bindNull(162);
        } else {
          stmt.bindString(162, value.getSignatureRole());
        }
        if (value.getSignatureRoleName() == null) {
          stmt.bindNull(163);
        } else {
          stmt.bindString(163, value.getSignatureRoleName());
        }
        if (value.getSignatureRoleFirstName() == null) {
          stmt.bindNull(164);
        } else {
          stmt.bindString(164, value.getSignatureRoleFirstName());
        }
        stmt.bindLong(165, value.getJumpStart() ? 1 : 0);
        stmt.bindLong(166, value.getTbUpload() ? 1 : 0);
        stmt.bindLong(167, value.getDamageRisk() ? 1 : 0);
        stmt.bindLong(168, value.getNextWorkshop() ? 1 : 0);
        stmt.bindLong(169, value.getWheelBolts() ? 1 : 0);
        stmt.bindLong(170, value.getDamageFree() ? 1 : 0);
        stmt.bindLong(171, value.getDocumentDamage() ? 1 : 0);
        stmt.bindLong(172, value.getAssignment() ? 1 : 0);
        stmt.bindLong(173, value.getVatDeductible() ? 1 : 0);
        stmt.bindLong(174, value.getWithoutCustomer() ? 1 : 0);
        stmt.bindLong(175, value.getDataComplete() ? 1 : 0);
        if (value.getDamageCause() == null) {
          stmt.bindNull(176);
        } else {
          stmt.bindString(176, value.getDamageCause());
        }
        if (value.getOrderLa() == null) {
          stmt.bindNull(177);
        } else {
          stmt.bindString(177, value.getOrderLa());
        }
        if (value.getHelpType() == null) {
          stmt.bindNull(178);
        } else {
          stmt.bindString(178, value.getHelpType());
        }
        stmt.bindLong(179, value.getCancellation() ? 1 : 0);
        stmt.bindLong(180, value.isWrongTrip() ? 1 : 0);
        if (value.getSignature() == null) {
          stmt.bindNull(181);
        } else {
          stmt.bindString(181, value.getSignature());
        }
        if (value.getSignaturePhotoHash() == null) {
          stmt.bindNull(182);
        } else {
          stmt.bindString(182, value.getSignaturePhotoHash());
        }
        if (value.getSituationPhotos() == null) {
          stmt.bindNull(183);
        } else {
          stmt.bindString(183, value.getSituationPhotos());
        }
        if (value.getSignaturePhotoNumber() == null) {
          stmt.bindNull(184);
        } else {
          stmt.bindString(184, value.getSignaturePhotoNumber());
        }
        if (value.getPortaClient() == null) {
          stmt.bindNull(185);
        } else {
          stmt.bindString(185, value.getPortaClient());
        }
        if (value.getReceiptPhotos() == null) {
          stmt.bindNull(186);
        } else {
          stmt.bindString(186, value.getReceiptPhotos());
        }
        stmt.bindLong(187, value.getExtraPTime());
        if (value.getExtraPText() == null) {
          stmt.bindNull(188);
        } else {
          stmt.bindString(188, value.getExtraPText());
        }
        stmt.bindLong(189, value.getExtraETime());
        if (value.getExtraEText() == null) {
          stmt.bindNull(190);
        } else {
          stmt.bindString(190, value.getExtraEText());
        }
        if (value.getServiceTakerType() == null) {
          stmt.bindNull(191);
        } else {
          stmt.bindString(191, value.getServiceTakerType());
        }
        stmt.bindLong(192, value.isPlusMember() ? 1 : 0);
        if (value.getImportantInfo() == null) {
          stmt.bindNull(193);
        } else {
          stmt.bindString(193, value.getImportantInfo());
        }
        stmt.bindLong(194, value.getStatusLevel());
        if (value.getReleaseFp() == null) {
          stmt.bindNull(195);
        } else {
          stmt.bindString(195, value.getReleaseFp());
        }
        if (value.getTransportKm() == null) {
          stmt.bindNull(196);
        } else {
          stmt.bindString(196, value.getTransportKm());
        }
        stmt.bindLong(197, value.isSecondTow() ? 1 : 0);
        stmt.bindLong(198, value.getChildBikes());
        stmt.bindLong(199, value.getPersonCount());
        stmt.bindLong(200, value.getSpareTubeCount());
        if (value.getSpareTubeText() == null) {
          stmt.bindNull(201);
        } else {
          stmt.bindString(201, value.getSpareTubeText());
        }
        stmt.bindLong(202, value.getSpareValveCount());
        if (value.getSpareValveText() == null) {
          stmt.bindNull(203);
        } else {
          stmt.bindString(203, value.getSpareValveText());
        }
        stmt.bindLong(204, value.getSpareChainChanged() ? 1 : 0);
        if (value.getSpareChainText() == null) {
          stmt.bindNull(205);
        } else {
          stmt.bindString(205, value.getSpareChainText());
        }
        stmt.bindLong(206, value.isReminderSent() ? 1 : 0);
        stmt.bindLong(207, value.getReminderTime());
        stmt.bindLong(208, value.getMaxLoadCount());
        if (value.getLocationId() == null) {
          stmt.bindNull(209);
        } else {
          stmt.bindString(209, value.getLocationId());
        }
        stmt.bindLong(210, value.isAssigned() ? 1 : 0);
        stmt.bindLong(211, value.getStartTime());
        stmt.bindLong(212, value.getEndTime());
        if (value.getParkingLocationName() == null) {
          stmt.bindNull(213);
        } else {
          stmt.bindString(213, value.getParkingLocationName());
        }
        if (value.getParkingLocationId() == null) {
          stmt.bindNull(214);
        } else {
          stmt.bindString(214, value.getParkingLocationId());
        }
        if (value.getSpaceName() == null) {
          stmt.bindNull(215);
        } else {
          stmt.bindString(215, value.getSpaceName());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(216);
        } else {
          stmt.bindString(216, value.getSpaceId());
        }
        stmt.bindLong(217, value.isConfirmed() ? 1 : 0);
        stmt.bindDouble(218, value.getMileage());
        stmt.bindLong(219, value.isStatusViaRest() ? 1 : 0);
        stmt.bindLong(220, value.getPortaPriority());
        stmt.bindLong(221, value.isPortaAppointmentEdit() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfAuftrag = new EntityDeletionOrUpdateAdapter<Auftrag>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Auftrag` WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Auftrag value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfAuftrag = new EntityDeletionOrUpdateAdapter<Auftrag>(__db) {
      @Override
      protected String createQuery() {
        // Keyed by the order number, not by uid: the server's copy of an order arrives as a new
        // object with uid 0 and replaces the stored one (JobWorker, JobSync).
        return "UPDATE OR ABORT `Auftrag` SET `JobState` = ?,`Id` = ?,`Filename` = ?,`Gestartet` = ?,`Eingegangen` = ?,`Erhalten` = ?,`Beendet` = ?,`Auftragsnummer` = ?,`Anrufer` = ?,`Grund` = ?,`GrundId` = ?,`EinsatzortKomplett` = ?,`EinsatzortLat` = ?,`EinsatzortLong` = ?,`EinsatzortName` = ?,`EinsatzortStraße` = ?,`EinsatzortHausnummer` = ?,`EinsatzortPostleitzahl` = ?,`EinsatzortStadt` = ?,`EinsatzortBundesland` = ?,`EinsatzortLand` = ?,`EinsatzortLandCode` = ?,`Fahrzeug` = ?,`FahrzeugModell` = ?,`FahrradModell` = ?,`FahrzeugArt` = ?,`FahrzeugHSN` = ?,`FahrzeugTSN` = ?,`FahrzeugKilometerstand` = ?,`FahrzeugSonderkennzeichen` = ?,`Kennzeichen` = ?,`FahrzeugFarbe` = ?,`Auftraggeber` = ?,`AuftraggeberId` = ?,`MitgliedVorname` = ?,`MitgliedNachname` = ?,`Mitgliedsnummer` = ?,`Mitgliedstyp` = ?,`ZielLat` = ?,`ZielLong` = ?,`ZielAdresseKomplett` = ?,`ZielName` = ?,`ZielStraße` = ?,`ZielHausnummer` = ?,`ZielPostleitzahl` = ?,`ZielStadt` = ?,`ZielBundesland` = ?,`ZielLand` = ?,`ZielLandCode` = ?,`Telefonnummer` = ?,`Fahrer` = ?,`Einsatzfahrzeug` = ?,`Termin` = ?,`Beschreibung` = ?,`Beschreibung_Neu` = ?,`PortaBeschreibung` = ?,`Schaden` = ?,`Status` = ?,`StatusDateTime` = ?,`StatusText` = ?,`StatusTyp` = ?,`StatusPortaHavaristInformiert` = ?,`StatusPortaAmEinsatzort` = ?,`StatusPortaWeiterfahrtMoeglich` = ?,`StatusPortaWeiterfahrtMoeglichBergung` = ?,`StatusPortaKeineWeitereAktion` = ?,`StatusPortaKeineWeitereAktionBergung` = ?,`StatusPortaWeiterfahrtEingeschraenktMoeglich` = ?,`StatusPortaWeiterfahrtEingeschraenktMoeglichBergung` = ?,`StatusPortaAbschleppenErforderlich` = ?,`StatusPortaAbschleppenErforderlichBergung` = ?,`StatusPortaFahrzeugEingestellt` = ?,`StatusPortaStartZweitschleppen` = ?,`StatusPortaAbschleppenAbgeschlossen` = ?,`StatusPortaAbgeholt` = ?,`StatusPortaAufgeladen` = ?,`StatusPortaPickupAbgeschlossen` = ?,`StatusPortaHavaristVorabInformiert` = ?,`StatusPortaFahrradEingestellt` = ?,`StatusPortaFahrradUebergeben` = ?,`StatusPortaFahrradInAnfahrt` = ?,`AktuellerStandort` = ?,`StatusStart` = ?,`StatusEinsatzortAn` = ?,`StatusEinsatzortAb` = ?,`StatusZielortAn` = ?,`StatusZielortAb` = ?,`StatusEnde` = ?,`StatusUpload` = ?,`StatusRueckgaengig` = ?,`Fotos` = ?,`Einsatznotizen` = ?,`Logs` = ?,`Maut` = ?,`MautInfo` = ?,`Con1` = ?,`Con2` = ?,`Con3` = ?,`Uberstunden` = ?,`BesitzerId` = ?,`AID` = ?,`FZGRollf` = ?,`FZGNeutral` = ?,`FZGAutomatik` = ?,`FZGLang` = ?,`FZGBreit` = ?,`FZGHoch` = ?,`FZGZGG` = ?,`FZGEZ` = ?,`FZGFIN` = ?,`AHLang` = ?,`AHBreit` = ?,`AHHoch` = ?,`AHZGG` = ?,`AHEZ` = ?,`AHTyp` = ?,`AHKennz` = ?,`AHRollf` = ?,`AHHersteller` = ?,`AHModell` = ?,`AHArt` = ?,`AHSonderkennzeichen` = ?,`FahrradAnhaenger` = ?,`Personen` = ?,`Unterbrochen` = ?,`StatusAlt` = ?,`RueckfahrtMin` = ?,`RueckfahrtKM` = ?,`RueckfahrtName` = ?,`RueckfahrtLat` = ?,`RueckfahrtLong` = ?,`HinfahrtMin` = ?,`HinfahrtKM` = ?,`HinfahrtName` = ?,`HinfahrtLat` = ?,`HinfahrtLong` = ?,`Fehlercode` = ?,`FahrerKennung` = ?,`HalterKennung` = ?,`ErfolgreichePannenhilfe` = ?,`SchuldfrageKennung` = ?,`FZGRollfText` = ?,`ZugaenglichKennung` = ?,`ZugaenglichKennungText` = ?,`WartezeitKennung` = ?,`WartezeitKennungText` = ?,`BergungKennung` = ?,`BergungKennungText` = ?,`SonstigeBemerkungen` = ?,`FahrerKennungName` = ?,`HalterKennungName` = ?,`PortaAuftragArt` = ?,`PortaAuftragTyp` = ?,`ErfolgreichePannenhilfeText` = ?,`ErfolgreichePannenhilfeZeit` = ?,`FZGRollfZeit` = ?,`WartezeitZeit` = ?,`ZugaenglichZeit` = ?,`BergungZeit` = ?,`UnterschriftFehltGrund` = ?,`UnterschriftRolle` = ?,`UnterschriftRolleName` = ?,`UnterschriftRolleVorName` = ?,`Starthilfe` = ?,`TBUpload` = ?,`Beschaedigungsrisiko` = ?,`NaechsteWerkstatt` = ?,`Radschrauben` = ?,`Schadensfrei` = ?,`DokumentierteVorschaeden` = ?,`Abtretung` = ?,`Vorsteuerabzugsberechtigt` = ?,`WeiterOhneKunde` = ?,`DatenVollstaendigErfasst` = ?,`Schadenursache` = ?,`AuftragLA` = ?,`PortaHilfeart` = ?,`Storno` = ?,`Fehlfahrt` = ?,`Unterschrift` = ?,`SFotoHash` = ?,`PortaHash` = ?,`UnterschriftFotoNr` = ?,`PortaAuftraggeber` = ?,`PortaHashBelege` = ?,`ZusatzPZeit` = ?,`ZusatzPText` = ?,`ZusatzEZeit` = ?,`ZusatzEText` = ?,`LeistungsnehmerArt` = ?,`PlusMitglied` = ?,`WichtigeInfo` = ?,`WichtigeInfoState` = ?,`Festpreis` = ?,`TransportKM` = ?,`Zweitschleppen` = ?,`AnzahlKinderFahrraeder` = ?,`AnzahlPersonenU14` = ?,`ErsatzFahrradschlauchAnzahl` = ?,`ErsatzFahrradschlauchBeschreibung` = ?,`ErsatzFahrradventielAnzahl` = ?,`ErsatzFahrradventielBeschreibung` = ?,`ErsatzFahrradketteGewechselt` = ?,`ErsatzFahrradketteGewechseltBeschreibung` = ?,`ErinnerungFotos` = ?,`ErinnerungFotosZeit` = ?,`ErinnerungFotosAnzahl` = ?,`StandortId` = ?,`AufStandplatzGesetzt` = ?,`AufStandplatzStart` = ?,`AufStandplatzEnde` = ?,`AufStandplatzStandort` = ?,`AufStandplatzStandortId` = ?,`AufStandplatzStellplatz` = ?,`AufStandplatzStellplatzId` = ?,`AufStandplatzSichergestellt` = ?,`AufStandplatzVerwarngeld` = ?,`StatusViaRest` = ?,`PortaPrio` = ?,`PortaTerminEdit` = ? WHERE `Auftragsnummer` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Auftrag value) {
        stmt.bindLong(1, value.getCount());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileName());
        }
        stmt.bindLong(4, value.getStartedAt());
        stmt.bindLong(5, value.getReceived());
        stmt.bindLong(6, value.getDelivered());
        stmt.bindLong(7, value.getFinished());
        if (value.getOrderNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderNumber());
        }
        if (value.getCaller() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCaller());
        }
        if (value.getReason() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReason());
        }
        if (value.getReasonId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReasonId());
        }
        if (value.getDeployFullAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeployFullAddress());
        }
        if (value.getDeployLat() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeployLat());
        }
        if (value.getDeployLong() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeployLong());
        }
        if (value.getDeployName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeployName());
        }
        if (value.getDeployStreet() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeployStreet());
        }
        if (value.getDeployHouseNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeployHouseNumber());
        }
        if (value.getDeployZip() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeployZip());
        }
        if (value.getDeployCity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeployCity());
        }
        if (value.getDeployState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeployState());
        }
        if (value.getDeployCountry() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeployCountry());
        }
        if (value.getDeployCountryCode() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDeployCountryCode());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVehicle());
        }
        if (value.getVehicleModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicleModel());
        }
        if (value.getBikeModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBikeModel());
        }
        if (value.getVehicleKind() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVehicleKind());
        }
        if (value.getVehicleHsn() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleHsn());
        }
        if (value.getVehicleTsn() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getVehicleTsn());
        }
        if (value.getVehicleMileage() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVehicleMileage());
        }
        stmt.bindLong(30, value.isVehicleSpecialMark() ? 1 : 0);
        if (value.getLicensePlate() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLicensePlate());
        }
        if (value.getVehicleColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVehicleColor());
        }
        if (value.getClient() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getClient());
        }
        if (value.getClientId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getClientId());
        }
        if (value.getMemberFirstName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMemberFirstName());
        }
        if (value.getMemberLastName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMemberLastName());
        }
        if (value.getMemberNumber() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMemberNumber());
        }
        if (value.getMemberType() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMemberType());
        }
        if (value.getTargetLat() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTargetLat());
        }
        if (value.getTargetLong() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getTargetLong());
        }
        if (value.getTargetFullAddress() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getTargetFullAddress());
        }
        if (value.getTargetName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getTargetName());
        }
        if (value.getTargetStreet() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getTargetStreet());
        }
        if (value.getTargetHouseNumber() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTargetHouseNumber());
        }
        if (value.getTargetZip() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTargetZip());
        }
        if (value.getTargetCity() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTargetCity());
        }
        if (value.getTargetState() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTargetState());
        }
        if (value.getTargetCountry() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTargetCountry());
        }
        if (value.getTargetCountryCode() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTargetCountryCode());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getPhoneNumber());
        }
        if (value.getDriver() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getDriver());
        }
        if (value.getDeployVehicle() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDeployVehicle());
        }
        stmt.bindLong(53, value.getAppointment());
        if (value.getDescription() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDescription());
        }
        if (value.getNewDescription() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getNewDescription());
        }
        if (value.getPortaDescription() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getPortaDescription());
        }
        if (value.getDamage() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getDamage());
        }
        stmt.bindLong(58, value.getStatus());
        stmt.bindLong(59, value.getStatusDateTime());
        if (value.getStatusText() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getStatusText());
        }
        if (value.getStatusType() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getStatusType());
        }
        stmt.bindLong(62, value.getDeployVehicleId());
        stmt.bindLong(63, value.getDeployTime());
        stmt.bindLong(64, value.getDeployDate());
        stmt.bindLong(65, value.getTargetTime());
        stmt.bindLong(66, value.getTargetDate());
        stmt.bindLong(67, value.getLocationTime());
        stmt.bindLong(68, value.getLocationDate());
        stmt.bindLong(69, value.getWaitDate());
        stmt.bindLong(70, value.getWaitNote());
        stmt.bindLong(71, value.getRecoveryDate());
        stmt.bindLong(72, value.getRecoveryNote());
        stmt.bindLong(73, value.getExtraPDate());
        stmt.bindLong(74, value.getExtraPNote());
        stmt.bindLong(75, value.getExtraEDate());
        stmt.bindLong(76, value.getExtraENote());
        stmt.bindLong(77, value.getOtherNote());
        stmt.bindLong(78, value.getSignatureRoleNote());
        stmt.bindLong(79, value.getPortaPriorityNote());
        stmt.bindLong(80, value.getPortaAppointmentDate());
        stmt.bindLong(81, value.getVehicleRollDate());
        if (value.getCurrentLocation() == null) {
          stmt.bindNull(82);
        } else {
          stmt.bindString(82, value.getCurrentLocation());
        }
        stmt.bindLong(83, value.getStatusStart());
        stmt.bindLong(84, value.getStatusLocationArrive());
        stmt.bindLong(85, value.getStatusLocationDepart());
        stmt.bindLong(86, value.getStatusTargetArrive());
        stmt.bindLong(87, value.getStatusTargetDepart());
        stmt.bindLong(88, value.getStatusEnd());
        stmt.bindLong(89, value.isUploadPending() ? 1 : 0);
        stmt.bindLong(90, value.isUndoLastStatus() ? 1 : 0);
        stmt.bindLong(91, value.getPhotos());
        stmt.bindLong(92, value.getDeployNotes());
        if (value.getLogs() == null) {
          stmt.bindNull(93);
        } else {
          stmt.bindString(93, value.getLogs());
        }
        if (value.getToll() == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindLong(94, value.getToll() ? 1 : 0);
        }
        if (value.getTollInfo() == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.getTollInfo());
        }
        stmt.bindLong(96, value.getConfirmation() ? 1 : 0);
        stmt.bindLong(97, value.isConfirmation2() ? 1 : 0);
        stmt.bindLong(98, value.isConfirmation3() ? 1 : 0);
        stmt.bindLong(99, value.getOvertime() ? 1 : 0);
        if (value.getUserId() == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.getUserId());
        }
        if (value.getAId() == null) {
          stmt.bindNull(101);
        } else {
          stmt.bindString(101, value.getAId());
        }
        stmt.bindLong(102, value.isVehicleRollf() ? 1 : 0);
        stmt.bindLong(103, value.isVehicleNeutral() ? 1 : 0);
        stmt.bindLong(104, value.isVehicleAutomatic() ? 1 : 0);
        if (value.getVehicleLength() == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.getVehicleLength());
        }
        if (value.getVehicleWidth() == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.getVehicleWidth());
        }
        if (value.getVehicleHeight() == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.getVehicleHeight());
        }
        if (value.getVehicleZgg() == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, value.getVehicleZgg());
        }
        stmt.bindLong(109, value.getVehicleEz());
        if (value.getVehicleFin() == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindString(110, value.getVehicleFin());
        }
        if (value.getAhLength() == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindString(111, value.getAhLength());
        }
        if (value.getAhWidth() == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.getAhWidth());
        }
        if (value.getAhHeight() == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, value.getAhHeight());
        }
        if (value.getAhZgg() == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindString(114, value.getAhZgg());
        }
        stmt.bindLong(115, value.getAhEz());
        if (value.getAhType() == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindString(116, value.getAhType());
        }
        if (value.getAhKennz() == null) {
          stmt.bindNull(117);
        } else {
          stmt.bindString(117, value.getAhKennz());
        }
        stmt.bindLong(118, value.isAhRollf() ? 1 : 0);
        if (value.getAhManufacturer() == null) {
          stmt.bindNull(119);
        } else {
          stmt.bindString(119, value.getAhManufacturer());
        }
        if (value.getAhModel() == null) {
          stmt.bindNull(120);
        } else {
          stmt.bindString(120, value.getAhModel());
        }
        if (value.getAhKind() == null) {
          stmt.bindNull(121);
        } else {
          stmt.bindString(121, value.getAhKind());
        }
        stmt.bindLong(122, value.isAhSpecialMark() ? 1 : 0);
        stmt.bindLong(123, value.getBikeTrailer() ? 1 : 0);
        if (value.getPersons() == null) {
          stmt.bindNull(124);
        } else {
          stmt.bindString(124, value.getPersons());
        }
        stmt.bindLong(125, value.isInterrupted() ? 1 : 0);
        stmt.bindLong(126, value.getStatusOld());
        stmt.bindLong(127, value.getReturnMinutes());
        stmt.bindLong(128, value.getReturnKm());
        if (value.getReturnName() == null) {
          stmt.bindNull(129);
        } else {
          stmt.bindString(129, value.getReturnName());
        }
        if (value.getReturnLat() == null) {
          stmt.bindNull(130);
        } else {
          stmt.bindString(130, value.getReturnLat());
        }
        if (value.getReturnLong() == null) {
          stmt.bindNull(131);
        } else {
          stmt.bindString(131, value.getReturnLong());
        }
        stmt.bindLong(132, value.getOutboundMinutes());
        stmt.bindLong(133, value.getOutboundKm());
        if (value.getOutboundName() == null) {
          stmt.bindNull(134);
        } else {
          stmt.bindString(134, value.getOutboundName());
        }
        if (value.getOutboundLat() == null) {
          stmt.bindNull(135);
        } else {
          stmt.bindString(135, value.getOutboundLat());
        }
        if (value.getOutboundLong() == null) {
          stmt.bindNull(136);
        } else {
          stmt.bindString(136, value.getOutboundLong());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(137);
        } else {
          stmt.bindString(137, value.getErrorCode());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(138);
        } else {
          stmt.bindString(138, value.getDriverId());
        }
        if (value.getKeeperId() == null) {
          stmt.bindNull(139);
        } else {
          stmt.bindString(139, value.getKeeperId());
        }
        stmt.bindLong(140, value.isSuccessBreakdown() ? 1 : 0);
        if (value.getFaultMark() == null) {
          stmt.bindNull(141);
        } else {
          stmt.bindString(141, value.getFaultMark());
        }
        if (value.getVehicleRollText() == null) {
          stmt.bindNull(142);
        } else {
          stmt.bindString(142, value.getVehicleRollText());
        }
        stmt.bindLong(143, value.isAccessible() ? 1 : 0);
        if (value.getAccessibleText() == null) {
          stmt.bindNull(144);
        } else {
          stmt.bindString(144, value.getAccessibleText());
        }
        stmt.bindLong(145, value.isWaiting() ? 1 : 0);
        if (value.getWaitText() == null) {
          stmt.bindNull(146);
        } else {
          stmt.bindString(146, value.getWaitText());
        }
        stmt.bindLong(147, value.isRecovery() ? 1 : 0);
        if (value.getRecoveryText() == null) {
          stmt.bindNull(148);
        } else {
          stmt.bindString(148, value.getRecoveryText());
        }
        if (value.getOtherRemark() == null) {
          stmt.bindNull(149);
        } else {
          stmt.bindString(149, value.getOtherRemark());
        }
        if (value.getDriverIdName() == null) {
          stmt.bindNull(150);
        } else {
          stmt.bindString(150, value.getDriverIdName());
        }
        if (value.getKeeperIdName() == null) {
          stmt.bindNull(151);
        } else {
          stmt.bindString(151, value.getKeeperIdName());
        }
        if (value.getPortaJobKind() == null) {
          stmt.bindNull(152);
        } else {
          stmt.bindString(152, value.getPortaJobKind());
        }
        if (value.getPortaJobType() == null) {
          stmt.bindNull(153);
        } else {
          stmt.bindString(153, value.getPortaJobType());
        }
        if (value.getSuccessBreakdownText() == null) {
          stmt.bindNull(154);
        } else {
          stmt.bindString(154, value.getSuccessBreakdownText());
        }
        stmt.bindLong(155, value.getSuccessBreakdownTime());
        stmt.bindLong(156, value.getVehicleRollTime());
        stmt.bindLong(157, value.getWaitTime());
        stmt.bindLong(158, value.getVehicleAccessTime());
        stmt.bindLong(159, value.getRecoveryTime());
        stmt.bindLong(160, value.getSignatureMissingReason());
        if (value.getSignatureRole() == null) {
          stmt.bindNull(161);
        } else {
          stmt.bindString(161, value.getSignatureRole());
        }
        if (value.getSignatureRoleName() == null) {
          stmt.bindNull(162);
        } else {
          stmt.bindString(162, value.getSignatureRoleName());
        }
        if (value.getSignatureRoleFirstName() == null) {
          stmt.bindNull(163);
        } else {
          stmt.bindString(163, value.getSignatureRoleFirstName());
        }
        stmt.bindLong(164, value.getJumpStart() ? 1 : 0);
        stmt.bindLong(165, value.getTbUpload() ? 1 : 0);
        stmt.bindLong(166, value.getDamageRisk() ? 1 : 0);
        stmt.bindLong(167, value.getNextWorkshop() ? 1 : 0);
        stmt.bindLong(168, value.getWheelBolts() ? 1 : 0);
        stmt.bindLong(169, value.getDamageFree() ? 1 : 0);
        stmt.bindLong(170, value.getDocumentDamage() ? 1 : 0);
        stmt.bindLong(171, value.getAssignment() ? 1 : 0);
        stmt.bindLong(172, value.getVatDeductible() ? 1 : 0);
        stmt.bindLong(173, value.getWithoutCustomer() ? 1 : 0);
        stmt.bindLong(174, value.getDataComplete() ? 1 : 0);
        if (value.getDamageCause() == null) {
          stmt.bindNull(175);
        } else {
          stmt.bindString(175, value.getDamageCause());
        }
        if (value.getOrderLa() == null) {
          stmt.bindNull(176);
        } else {
          stmt.bindString(176, value.getOrderLa());
        }
        if (value.getHelpType() == null) {
          stmt.bindNull(177);
        } else {
          stmt.bindString(177, value.getHelpType());
        }
        stmt.bindLong(178, value.getCancellation() ? 1 : 0);
        stmt.bindLong(179, value.isWrongTrip() ? 1 : 0);
        if (value.getSignature() == null) {
          stmt.bindNull(180);
        } else {
          stmt.bindString(180, value.getSignature());
        }
        if (value.getSignaturePhotoHash() == null) {
          stmt.bindNull(181);
        } else {
          stmt.bindString(181, value.getSignaturePhotoHash());
        }
        if (value.getSituationPhotos() == null) {
          stmt.bindNull(182);
        } else {
          stmt.bindString(182, value.getSituationPhotos());
        }
        if (value.getSignaturePhotoNumber() == null) {
          stmt.bindNull(183);
        } else {
          stmt.bindString(183, value.getSignaturePhotoNumber());
        }
        if (value.getPortaClient() == null) {
          stmt.bindNull(184);
        } else {
          stmt.bindString(184, value.getPortaClient());
        }
        if (value.getReceiptPhotos() == null) {
          stmt.bindNull(185);
        } else {
          stmt.bindString(185, value.getReceiptPhotos());
        }
        stmt.bindLong(186, value.getExtraPTime());
        if (value.getExtraPText() == null) {
          stmt.bindNull(187);
        } else {
          stmt.bindString(187, value.getExtraPText());
        }
        stmt.bindLong(188, value.getExtraETime());
        if (value.getExtraEText() == null) {
          stmt.bindNull(189);
        } else {
          stmt.bindString(189, value.getExtraEText());
        }
        if (value.getServiceTakerType() == null) {
          stmt.bindNull(190);
        } else {
          stmt.bindString(190, value.getServiceTakerType());
        }
        stmt.bindLong(191, value.isPlusMember() ? 1 : 0);
        if (value.getImportantInfo() == null) {
          stmt.bindNull(192);
        } else {
          stmt.bindString(192, value.getImportantInfo());
        }
        stmt.bindLong(193, value.getStatusLevel());
        if (value.getReleaseFp() == null) {
          stmt.bindNull(194);
        } else {
          stmt.bindString(194, value.getReleaseFp());
        }
        if (value.getTransportKm() == null) {
          stmt.bindNull(195);
        } else {
          stmt.bindString(195, value.getTransportKm());
        }
        stmt.bindLong(196, value.isSecondTow() ? 1 : 0);
        stmt.bindLong(197, value.getChildBikes());
        stmt.bindLong(198, value.getPersonCount());
        stmt.bindLong(199, value.getSpareTubeCount());
        if (value.getSpareTubeText() == null) {
          stmt.bindNull(200);
        } else {
          stmt.bindString(200, value.getSpareTubeText());
        }
        stmt.bindLong(201, value.getSpareValveCount());
        if (value.getSpareValveText() == null) {
          stmt.bindNull(202);
        } else {
          stmt.bindString(202, value.getSpareValveText());
        }
        stmt.bindLong(203, value.getSpareChainChanged() ? 1 : 0);
        if (value.getSpareChainText() == null) {
          stmt.bindNull(204);
        } else {
          stmt.bindString(204, value.getSpareChainText());
        }
        stmt.bindLong(205, value.isReminderSent() ? 1 : 0);
        stmt.bindLong(206, value.getReminderTime());
        stmt.bindLong(207, value.getMaxLoadCount());
        if (value.getLocationId() == null) {
          stmt.bindNull(208);
        } else {
          stmt.bindString(208, value.getLocationId());
        }
        stmt.bindLong(209, value.isAssigned() ? 1 : 0);
        stmt.bindLong(210, value.getStartTime());
        stmt.bindLong(211, value.getEndTime());
        if (value.getParkingLocationName() == null) {
          stmt.bindNull(212);
        } else {
          stmt.bindString(212, value.getParkingLocationName());
        }
        if (value.getParkingLocationId() == null) {
          stmt.bindNull(213);
        } else {
          stmt.bindString(213, value.getParkingLocationId());
        }
        if (value.getSpaceName() == null) {
          stmt.bindNull(214);
        } else {
          stmt.bindString(214, value.getSpaceName());
        }
        if (value.getSpaceId() == null) {
          stmt.bindNull(215);
        } else {
          stmt.bindString(215, value.getSpaceId());
        }
        stmt.bindLong(216, value.isConfirmed() ? 1 : 0);
        stmt.bindDouble(217, value.getMileage());
        stmt.bindLong(218, value.isStatusViaRest() ? 1 : 0);
        stmt.bindLong(219, value.getPortaPriority());
        stmt.bindLong(220, value.isPortaAppointmentEdit() ? 1 : 0);
        if (value.getOrderNumber() == null) {
          stmt.bindNull(221);
        } else {
          stmt.bindString(221, value.getOrderNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Auftrag WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAufNr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Auftrag WHERE Auftragsnummer = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Auftrag";
        return _query;
      }
    };
    // No order stays the current one.
    this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Auftrag SET JobState = 0";
        return _query;
      }
    };
    // Removes the closed orders of every user.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Auftrag WHERE Beendet <> 0";
        return _query;
      }
    };
    // Removes the closed orders of one user.
    this.__preparedStmtOfRemoveByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Auftrag WHERE BesitzerId = ? AND Beendet <> 0";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Auftrag auftrag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuftrag.insert(auftrag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the order under its order number: the stored order with that number is overwritten,
  // and an order not stored yet (a synced or newly created one) is inserted. An order whose order
  // number is null is stored under its uid, which it carries after the first save.
  @Override
  public void update(Auftrag auftrag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      if (auftrag.getOrderNumber() == null) {
        __deletionAdapterOfAuftrag.handle(auftrag);
        auftrag.setUid((int) __insertionAdapterOfAuftrag.insertAndReturnId(auftrag));
      } else if (__updateAdapterOfAuftrag.handle(auftrag) == 0) {
        __insertionAdapterOfAuftrag.insert(auftrag);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Auftrag auftrag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuftrag.handle(auftrag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String id) {
    execute(__preparedStmtOfDeleteById, id);
  }

  @Override
  public void deleteByAufNr(String aufnr) {
    execute(__preparedStmtOfDeleteByAufNr, aufnr);
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void clearCache() {
    execute(__preparedStmtOfClearCache);
  }

  @Override
  public void clearAll() {
    execute(__preparedStmtOfClearAll);
  }

  @Override
  public void removeByCode(String owner) {
    execute(__preparedStmtOfRemoveByCode, owner);
  }

  // Runs one of the prepared DELETE statements in a transaction, its arguments bound in order.
  private void execute(SharedSQLiteStatement statement, String... arguments) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < arguments.length; i++) {
      if (arguments[i] == null) {
        _stmt.bindNull(i + 1);
      } else {
        _stmt.bindString(i + 1, arguments[i]);
      }
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // The current order, or null when no order is current.
  @Override
  public Auftrag getCurrent() {
    final String _sql = "SELECT * FROM Auftrag WHERE JobState = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _index = columnIndices(_cursor);
      return _cursor.moveToFirst() ? readRow(_cursor, _index) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Auftrag> getByAufNr(String aufnr) {
    return queryList("SELECT * FROM Auftrag WHERE Auftragsnummer = ?", aufnr);
  }

  @Override
  public List<Auftrag> getByName(String name) {
    return queryList("SELECT * FROM Auftrag WHERE Fahrer = ?", name);
  }

  // The closed orders of the user passed in.
  @Override
  public List<Auftrag> getByStatus(String status) {
    return queryList("SELECT * FROM Auftrag WHERE BesitzerId = ? AND Beendet <> 0", status);
  }

  @Override
  public List<Auftrag> getByStandortId(String standortid) {
    return queryList("SELECT * FROM Auftrag WHERE StandortId = ?", standortid);
  }

  // The open orders of the user passed in.
  @Override
  public List<Auftrag> findByDate(String owner) {
    return queryList("SELECT * FROM Auftrag WHERE BesitzerId = ? AND Beendet = 0", owner);
  }

  // The rows of a query with one text argument; a null argument is bound as NULL.
  private List<Auftrag> queryList(String _sql, String argument) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (argument == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, argument);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _index = columnIndices(_cursor);
      final List<Auftrag> _result = new ArrayList<Auftrag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor, _index));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column positions of every table column, in the order of the CREATE TABLE.
  private static int[] columnIndices(Cursor _cursor) {
    final int[] _index = new int[221];
    _index[0] = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    _index[1] = CursorUtil.getColumnIndexOrThrow(_cursor, "JobState");
    _index[2] = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
    _index[3] = CursorUtil.getColumnIndexOrThrow(_cursor, "Filename");
    _index[4] = CursorUtil.getColumnIndexOrThrow(_cursor, "Gestartet");
    _index[5] = CursorUtil.getColumnIndexOrThrow(_cursor, "Eingegangen");
    _index[6] = CursorUtil.getColumnIndexOrThrow(_cursor, "Erhalten");
    _index[7] = CursorUtil.getColumnIndexOrThrow(_cursor, "Beendet");
    _index[8] = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftragsnummer");
    _index[9] = CursorUtil.getColumnIndexOrThrow(_cursor, "Anrufer");
    _index[10] = CursorUtil.getColumnIndexOrThrow(_cursor, "Grund");
    _index[11] = CursorUtil.getColumnIndexOrThrow(_cursor, "GrundId");
    _index[12] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortKomplett");
    _index[13] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLat");
    _index[14] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLong");
    _index[15] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortName");
    _index[16] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStraße");
    _index[17] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortHausnummer");
    _index[18] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortPostleitzahl");
    _index[19] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortStadt");
    _index[20] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortBundesland");
    _index[21] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLand");
    _index[22] = CursorUtil.getColumnIndexOrThrow(_cursor, "EinsatzortLandCode");
    _index[23] = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrzeug");
    _index[24] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugModell");
    _index[25] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrradModell");
    _index[26] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugArt");
    _index[27] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugHSN");
    _index[28] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugTSN");
    _index[29] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugKilometerstand");
    _index[30] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugSonderkennzeichen");
    _index[31] = CursorUtil.getColumnIndexOrThrow(_cursor, "Kennzeichen");
    _index[32] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrzeugFarbe");
    _index[33] = CursorUtil.getColumnIndexOrThrow(_cursor, "Auftraggeber");
    _index[34] = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftraggeberId");
    _index[35] = CursorUtil.getColumnIndexOrThrow(_cursor, "MitgliedVorname");
    _index[36] = CursorUtil.getColumnIndexOrThrow(_cursor, "MitgliedNachname");
    _index[37] = CursorUtil.getColumnIndexOrThrow(_cursor, "Mitgliedsnummer");
    _index[38] = CursorUtil.getColumnIndexOrThrow(_cursor, "Mitgliedstyp");
    _index[39] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLat");
    _index[40] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLong");
    _index[41] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielAdresseKomplett");
    _index[42] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielName");
    _index[43] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStraße");
    _index[44] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielHausnummer");
    _index[45] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielPostleitzahl");
    _index[46] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielStadt");
    _index[47] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielBundesland");
    _index[48] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLand");
    _index[49] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZielLandCode");
    _index[50] = CursorUtil.getColumnIndexOrThrow(_cursor, "Telefonnummer");
    _index[51] = CursorUtil.getColumnIndexOrThrow(_cursor, "Fahrer");
    _index[52] = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatzfahrzeug");
    _index[53] = CursorUtil.getColumnIndexOrThrow(_cursor, "Termin");
    _index[54] = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung");
    _index[55] = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschreibung_Neu");
    _index[56] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaBeschreibung");
    _index[57] = CursorUtil.getColumnIndexOrThrow(_cursor, "Schaden");
    _index[58] = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
    _index[59] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusDateTime");
    _index[60] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusText");
    _index[61] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusTyp");
    _index[62] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaHavaristInformiert");
    _index[63] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAmEinsatzort");
    _index[64] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaWeiterfahrtMoeglich");
    _index[65] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaWeiterfahrtMoeglichBergung");
    _index[66] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaKeineWeitereAktion");
    _index[67] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaKeineWeitereAktionBergung");
    _index[68] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaWeiterfahrtEingeschraenktMoeglich");
    _index[69] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaWeiterfahrtEingeschraenktMoeglichBergung");
    _index[70] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAbschleppenErforderlich");
    _index[71] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAbschleppenErforderlichBergung");
    _index[72] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaFahrzeugEingestellt");
    _index[73] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaStartZweitschleppen");
    _index[74] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAbschleppenAbgeschlossen");
    _index[75] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAbgeholt");
    _index[76] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaAufgeladen");
    _index[77] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaPickupAbgeschlossen");
    _index[78] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaHavaristVorabInformiert");
    _index[79] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaFahrradEingestellt");
    _index[80] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaFahrradUebergeben");
    _index[81] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusPortaFahrradInAnfahrt");
    _index[82] = CursorUtil.getColumnIndexOrThrow(_cursor, "AktuellerStandort");
    _index[83] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusStart");
    _index[84] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusEinsatzortAn");
    _index[85] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusEinsatzortAb");
    _index[86] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusZielortAn");
    _index[87] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusZielortAb");
    _index[88] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusEnde");
    _index[89] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusUpload");
    _index[90] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusRueckgaengig");
    _index[91] = CursorUtil.getColumnIndexOrThrow(_cursor, "Fotos");
    _index[92] = CursorUtil.getColumnIndexOrThrow(_cursor, "Einsatznotizen");
    _index[93] = CursorUtil.getColumnIndexOrThrow(_cursor, "Logs");
    _index[94] = CursorUtil.getColumnIndexOrThrow(_cursor, "Maut");
    _index[95] = CursorUtil.getColumnIndexOrThrow(_cursor, "MautInfo");
    _index[96] = CursorUtil.getColumnIndexOrThrow(_cursor, "Con1");
    _index[97] = CursorUtil.getColumnIndexOrThrow(_cursor, "Con2");
    _index[98] = CursorUtil.getColumnIndexOrThrow(_cursor, "Con3");
    _index[99] = CursorUtil.getColumnIndexOrThrow(_cursor, "Uberstunden");
    _index[100] = CursorUtil.getColumnIndexOrThrow(_cursor, "BesitzerId");
    _index[101] = CursorUtil.getColumnIndexOrThrow(_cursor, "AID");
    _index[102] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGRollf");
    _index[103] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGNeutral");
    _index[104] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGAutomatik");
    _index[105] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGLang");
    _index[106] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGBreit");
    _index[107] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGHoch");
    _index[108] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGZGG");
    _index[109] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGEZ");
    _index[110] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGFIN");
    _index[111] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHLang");
    _index[112] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHBreit");
    _index[113] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHHoch");
    _index[114] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHZGG");
    _index[115] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHEZ");
    _index[116] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHTyp");
    _index[117] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHKennz");
    _index[118] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHRollf");
    _index[119] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHHersteller");
    _index[120] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHModell");
    _index[121] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHArt");
    _index[122] = CursorUtil.getColumnIndexOrThrow(_cursor, "AHSonderkennzeichen");
    _index[123] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrradAnhaenger");
    _index[124] = CursorUtil.getColumnIndexOrThrow(_cursor, "Personen");
    _index[125] = CursorUtil.getColumnIndexOrThrow(_cursor, "Unterbrochen");
    _index[126] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusAlt");
    _index[127] = CursorUtil.getColumnIndexOrThrow(_cursor, "RueckfahrtMin");
    _index[128] = CursorUtil.getColumnIndexOrThrow(_cursor, "RueckfahrtKM");
    _index[129] = CursorUtil.getColumnIndexOrThrow(_cursor, "RueckfahrtName");
    _index[130] = CursorUtil.getColumnIndexOrThrow(_cursor, "RueckfahrtLat");
    _index[131] = CursorUtil.getColumnIndexOrThrow(_cursor, "RueckfahrtLong");
    _index[132] = CursorUtil.getColumnIndexOrThrow(_cursor, "HinfahrtMin");
    _index[133] = CursorUtil.getColumnIndexOrThrow(_cursor, "HinfahrtKM");
    _index[134] = CursorUtil.getColumnIndexOrThrow(_cursor, "HinfahrtName");
    _index[135] = CursorUtil.getColumnIndexOrThrow(_cursor, "HinfahrtLat");
    _index[136] = CursorUtil.getColumnIndexOrThrow(_cursor, "HinfahrtLong");
    _index[137] = CursorUtil.getColumnIndexOrThrow(_cursor, "Fehlercode");
    _index[138] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerKennung");
    _index[139] = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterKennung");
    _index[140] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErfolgreichePannenhilfe");
    _index[141] = CursorUtil.getColumnIndexOrThrow(_cursor, "SchuldfrageKennung");
    _index[142] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGRollfText");
    _index[143] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZugaenglichKennung");
    _index[144] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZugaenglichKennungText");
    _index[145] = CursorUtil.getColumnIndexOrThrow(_cursor, "WartezeitKennung");
    _index[146] = CursorUtil.getColumnIndexOrThrow(_cursor, "WartezeitKennungText");
    _index[147] = CursorUtil.getColumnIndexOrThrow(_cursor, "BergungKennung");
    _index[148] = CursorUtil.getColumnIndexOrThrow(_cursor, "BergungKennungText");
    _index[149] = CursorUtil.getColumnIndexOrThrow(_cursor, "SonstigeBemerkungen");
    _index[150] = CursorUtil.getColumnIndexOrThrow(_cursor, "FahrerKennungName");
    _index[151] = CursorUtil.getColumnIndexOrThrow(_cursor, "HalterKennungName");
    _index[152] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaAuftragArt");
    _index[153] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaAuftragTyp");
    _index[154] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErfolgreichePannenhilfeText");
    _index[155] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErfolgreichePannenhilfeZeit");
    _index[156] = CursorUtil.getColumnIndexOrThrow(_cursor, "FZGRollfZeit");
    _index[157] = CursorUtil.getColumnIndexOrThrow(_cursor, "WartezeitZeit");
    _index[158] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZugaenglichZeit");
    _index[159] = CursorUtil.getColumnIndexOrThrow(_cursor, "BergungZeit");
    _index[160] = CursorUtil.getColumnIndexOrThrow(_cursor, "UnterschriftFehltGrund");
    _index[161] = CursorUtil.getColumnIndexOrThrow(_cursor, "UnterschriftRolle");
    _index[162] = CursorUtil.getColumnIndexOrThrow(_cursor, "UnterschriftRolleName");
    _index[163] = CursorUtil.getColumnIndexOrThrow(_cursor, "UnterschriftRolleVorName");
    _index[164] = CursorUtil.getColumnIndexOrThrow(_cursor, "Starthilfe");
    _index[165] = CursorUtil.getColumnIndexOrThrow(_cursor, "TBUpload");
    _index[166] = CursorUtil.getColumnIndexOrThrow(_cursor, "Beschaedigungsrisiko");
    _index[167] = CursorUtil.getColumnIndexOrThrow(_cursor, "NaechsteWerkstatt");
    _index[168] = CursorUtil.getColumnIndexOrThrow(_cursor, "Radschrauben");
    _index[169] = CursorUtil.getColumnIndexOrThrow(_cursor, "Schadensfrei");
    _index[170] = CursorUtil.getColumnIndexOrThrow(_cursor, "DokumentierteVorschaeden");
    _index[171] = CursorUtil.getColumnIndexOrThrow(_cursor, "Abtretung");
    _index[172] = CursorUtil.getColumnIndexOrThrow(_cursor, "Vorsteuerabzugsberechtigt");
    _index[173] = CursorUtil.getColumnIndexOrThrow(_cursor, "WeiterOhneKunde");
    _index[174] = CursorUtil.getColumnIndexOrThrow(_cursor, "DatenVollstaendigErfasst");
    _index[175] = CursorUtil.getColumnIndexOrThrow(_cursor, "Schadenursache");
    _index[176] = CursorUtil.getColumnIndexOrThrow(_cursor, "AuftragLA");
    _index[177] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaHilfeart");
    _index[178] = CursorUtil.getColumnIndexOrThrow(_cursor, "Storno");
    _index[179] = CursorUtil.getColumnIndexOrThrow(_cursor, "Fehlfahrt");
    _index[180] = CursorUtil.getColumnIndexOrThrow(_cursor, "Unterschrift");
    _index[181] = CursorUtil.getColumnIndexOrThrow(_cursor, "SFotoHash");
    _index[182] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaHash");
    _index[183] = CursorUtil.getColumnIndexOrThrow(_cursor, "UnterschriftFotoNr");
    _index[184] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaAuftraggeber");
    _index[185] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaHashBelege");
    _index[186] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZusatzPZeit");
    _index[187] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZusatzPText");
    _index[188] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZusatzEZeit");
    _index[189] = CursorUtil.getColumnIndexOrThrow(_cursor, "ZusatzEText");
    _index[190] = CursorUtil.getColumnIndexOrThrow(_cursor, "LeistungsnehmerArt");
    _index[191] = CursorUtil.getColumnIndexOrThrow(_cursor, "PlusMitglied");
    _index[192] = CursorUtil.getColumnIndexOrThrow(_cursor, "WichtigeInfo");
    _index[193] = CursorUtil.getColumnIndexOrThrow(_cursor, "WichtigeInfoState");
    _index[194] = CursorUtil.getColumnIndexOrThrow(_cursor, "Festpreis");
    _index[195] = CursorUtil.getColumnIndexOrThrow(_cursor, "TransportKM");
    _index[196] = CursorUtil.getColumnIndexOrThrow(_cursor, "Zweitschleppen");
    _index[197] = CursorUtil.getColumnIndexOrThrow(_cursor, "AnzahlKinderFahrraeder");
    _index[198] = CursorUtil.getColumnIndexOrThrow(_cursor, "AnzahlPersonenU14");
    _index[199] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradschlauchAnzahl");
    _index[200] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradschlauchBeschreibung");
    _index[201] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradventielAnzahl");
    _index[202] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradventielBeschreibung");
    _index[203] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradketteGewechselt");
    _index[204] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErsatzFahrradketteGewechseltBeschreibung");
    _index[205] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErinnerungFotos");
    _index[206] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErinnerungFotosZeit");
    _index[207] = CursorUtil.getColumnIndexOrThrow(_cursor, "ErinnerungFotosAnzahl");
    _index[208] = CursorUtil.getColumnIndexOrThrow(_cursor, "StandortId");
    _index[209] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzGesetzt");
    _index[210] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzStart");
    _index[211] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzEnde");
    _index[212] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzStandort");
    _index[213] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzStandortId");
    _index[214] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzStellplatz");
    _index[215] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzStellplatzId");
    _index[216] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzSichergestellt");
    _index[217] = CursorUtil.getColumnIndexOrThrow(_cursor, "AufStandplatzVerwarngeld");
    _index[218] = CursorUtil.getColumnIndexOrThrow(_cursor, "StatusViaRest");
    _index[219] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaPrio");
    _index[220] = CursorUtil.getColumnIndexOrThrow(_cursor, "PortaTerminEdit");
    return _index;
  }

  private static Auftrag readRow(Cursor _cursor, int[] _index) {
    final Auftrag _item = new Auftrag();
    _item.setUid(_cursor.getInt(_index[0]));
    _item.setCount(_cursor.getInt(_index[1]));
    _item.setId(_cursor.isNull(_index[2]) ? null : _cursor.getString(_index[2]));
    _item.setFileName(_cursor.isNull(_index[3]) ? null : _cursor.getString(_index[3]));
    _item.setStartedAt(_cursor.getLong(_index[4]));
    _item.setReceived(_cursor.getLong(_index[5]));
    _item.setDelivered(_cursor.getLong(_index[6]));
    _item.setFinished(_cursor.getLong(_index[7]));
    _item.setOrderNumber(_cursor.isNull(_index[8]) ? null : _cursor.getString(_index[8]));
    _item.setCaller(_cursor.isNull(_index[9]) ? null : _cursor.getString(_index[9]));
    _item.setReason(_cursor.isNull(_index[10]) ? null : _cursor.getString(_index[10]));
    _item.setReasonId(_cursor.isNull(_index[11]) ? null : _cursor.getString(_index[11]));
    _item.setDeployFullAddress(_cursor.isNull(_index[12]) ? null : _cursor.getString(_index[12]));
    _item.setDeployLat(_cursor.isNull(_index[13]) ? null : _cursor.getString(_index[13]));
    _item.setDeployLong(_cursor.isNull(_index[14]) ? null : _cursor.getString(_index[14]));
    _item.setDeployName(_cursor.isNull(_index[15]) ? null : _cursor.getString(_index[15]));
    _item.setDeployStreet(_cursor.isNull(_index[16]) ? null : _cursor.getString(_index[16]));
    _item.setDeployHouseNumber(_cursor.isNull(_index[17]) ? null : _cursor.getString(_index[17]));
    _item.setDeployZip(_cursor.isNull(_index[18]) ? null : _cursor.getString(_index[18]));
    _item.setDeployCity(_cursor.isNull(_index[19]) ? null : _cursor.getString(_index[19]));
    _item.setDeployState(_cursor.isNull(_index[20]) ? null : _cursor.getString(_index[20]));
    _item.setDeployCountry(_cursor.isNull(_index[21]) ? null : _cursor.getString(_index[21]));
    _item.setDeployCountryCode(_cursor.isNull(_index[22]) ? null : _cursor.getString(_index[22]));
    _item.setVehicle(_cursor.isNull(_index[23]) ? null : _cursor.getString(_index[23]));
    _item.setVehicleModel(_cursor.isNull(_index[24]) ? null : _cursor.getString(_index[24]));
    _item.setBikeModel(_cursor.isNull(_index[25]) ? null : _cursor.getString(_index[25]));
    _item.setVehicleKind(_cursor.isNull(_index[26]) ? null : _cursor.getString(_index[26]));
    _item.setVehicleHsn(_cursor.isNull(_index[27]) ? null : _cursor.getString(_index[27]));
    _item.setVehicleTsn(_cursor.isNull(_index[28]) ? null : _cursor.getString(_index[28]));
    _item.setVehicleMileage(_cursor.isNull(_index[29]) ? null : _cursor.getString(_index[29]));
    _item.setVehicleSpecialMark(_cursor.getInt(_index[30]) != 0);
    _item.setLicensePlate(_cursor.isNull(_index[31]) ? null : _cursor.getString(_index[31]));
    _item.setVehicleColor(_cursor.isNull(_index[32]) ? null : _cursor.getString(_index[32]));
    _item.setClient(_cursor.isNull(_index[33]) ? null : _cursor.getString(_index[33]));
    _item.setClientId(_cursor.isNull(_index[34]) ? null : _cursor.getString(_index[34]));
    _item.setMemberFirstName(_cursor.isNull(_index[35]) ? null : _cursor.getString(_index[35]));
    _item.setMemberLastName(_cursor.isNull(_index[36]) ? null : _cursor.getString(_index[36]));
    _item.setMemberNumber(_cursor.isNull(_index[37]) ? null : _cursor.getString(_index[37]));
    _item.setMemberType(_cursor.isNull(_index[38]) ? null : _cursor.getString(_index[38]));
    _item.setTargetLat(_cursor.isNull(_index[39]) ? null : _cursor.getString(_index[39]));
    _item.setTargetLong(_cursor.isNull(_index[40]) ? null : _cursor.getString(_index[40]));
    _item.setTargetFullAddress(_cursor.isNull(_index[41]) ? null : _cursor.getString(_index[41]));
    _item.setTargetName(_cursor.isNull(_index[42]) ? null : _cursor.getString(_index[42]));
    _item.setTargetStreet(_cursor.isNull(_index[43]) ? null : _cursor.getString(_index[43]));
    _item.setTargetHouseNumber(_cursor.isNull(_index[44]) ? null : _cursor.getString(_index[44]));
    _item.setTargetZip(_cursor.isNull(_index[45]) ? null : _cursor.getString(_index[45]));
    _item.setTargetCity(_cursor.isNull(_index[46]) ? null : _cursor.getString(_index[46]));
    _item.setTargetState(_cursor.isNull(_index[47]) ? null : _cursor.getString(_index[47]));
    _item.setTargetCountry(_cursor.isNull(_index[48]) ? null : _cursor.getString(_index[48]));
    _item.setTargetCountryCode(_cursor.isNull(_index[49]) ? null : _cursor.getString(_index[49]));
    _item.setPhoneNumber(_cursor.isNull(_index[50]) ? null : _cursor.getString(_index[50]));
    _item.setDriver(_cursor.isNull(_index[51]) ? null : _cursor.getString(_index[51]));
    _item.setDeployVehicle(_cursor.isNull(_index[52]) ? null : _cursor.getString(_index[52]));
    _item.setAppointment(_cursor.getLong(_index[53]));
    _item.setDescription(_cursor.isNull(_index[54]) ? null : _cursor.getString(_index[54]));
    _item.setNewDescription(_cursor.isNull(_index[55]) ? null : _cursor.getString(_index[55]));
    _item.setPortaDescription(_cursor.isNull(_index[56]) ? null : _cursor.getString(_index[56]));
    _item.setDamage(_cursor.isNull(_index[57]) ? null : _cursor.getString(_index[57]));
    _item.setStatus(_cursor.getInt(_index[58]));
    _item.setStatusDateTime(_cursor.getLong(_index[59]));
    _item.setStatusText(_cursor.isNull(_index[60]) ? null : _cursor.getString(_index[60]));
    _item.setStatusType(_cursor.isNull(_index[61]) ? null : _cursor.getString(_index[61]));
    _item.setDeployVehicleId(_cursor.getLong(_index[62]));
    _item.setDeployTime(_cursor.getLong(_index[63]));
    _item.setDeployDate(_cursor.getLong(_index[64]));
    _item.setTargetTime(_cursor.getLong(_index[65]));
    _item.setTargetDate(_cursor.getLong(_index[66]));
    _item.setLocationTime(_cursor.getLong(_index[67]));
    _item.setLocationDate(_cursor.getLong(_index[68]));
    _item.setWaitDate(_cursor.getLong(_index[69]));
    _item.setWaitNote(_cursor.getLong(_index[70]));
    _item.setRecoveryDate(_cursor.getLong(_index[71]));
    _item.setRecoveryNote(_cursor.getLong(_index[72]));
    _item.setExtraPDate(_cursor.getLong(_index[73]));
    _item.setExtraPNote(_cursor.getLong(_index[74]));
    _item.setExtraEDate(_cursor.getLong(_index[75]));
    _item.setExtraENote(_cursor.getLong(_index[76]));
    _item.setOtherNote(_cursor.getLong(_index[77]));
    _item.setSignatureRoleNote(_cursor.getLong(_index[78]));
    _item.setPortaPriorityNote(_cursor.getLong(_index[79]));
    _item.setPortaAppointmentDate(_cursor.getLong(_index[80]));
    _item.setVehicleRollDate(_cursor.getLong(_index[81]));
    _item.setCurrentLocation(_cursor.isNull(_index[82]) ? null : _cursor.getString(_index[82]));
    _item.setStatusStart(_cursor.getLong(_index[83]));
    _item.setStatusLocationArrive(_cursor.getLong(_index[84]));
    _item.setStatusLocationDepart(_cursor.getLong(_index[85]));
    _item.setStatusTargetArrive(_cursor.getLong(_index[86]));
    _item.setStatusTargetDepart(_cursor.getLong(_index[87]));
    _item.setStatusEnd(_cursor.getLong(_index[88]));
    _item.setUploadPending(_cursor.getInt(_index[89]) != 0);
    _item.setUndoLastStatus(_cursor.getInt(_index[90]) != 0);
    _item.setPhotos(_cursor.getInt(_index[91]));
    _item.setDeployNotes(_cursor.getInt(_index[92]));
    _item.setLogs(_cursor.isNull(_index[93]) ? null : _cursor.getString(_index[93]));
    _item.setToll(_cursor.isNull(_index[94]) ? null : _cursor.getInt(_index[94]) != 0);
    _item.setTollInfo(_cursor.isNull(_index[95]) ? null : _cursor.getString(_index[95]));
    _item.setConfirmation(_cursor.getInt(_index[96]) != 0);
    _item.setConfirmation2(_cursor.getInt(_index[97]) != 0);
    _item.setConfirmation3(_cursor.getInt(_index[98]) != 0);
    _item.setOvertime(_cursor.getInt(_index[99]) != 0);
    _item.setUserId(_cursor.isNull(_index[100]) ? null : _cursor.getString(_index[100]));
    _item.setAId(_cursor.isNull(_index[101]) ? null : _cursor.getString(_index[101]));
    _item.setVehicleRollf(_cursor.getInt(_index[102]) != 0);
    _item.setVehicleNeutral(_cursor.getInt(_index[103]) != 0);
    _item.setVehicleAutomatic(_cursor.getInt(_index[104]) != 0);
    _item.setVehicleLength(_cursor.isNull(_index[105]) ? null : _cursor.getString(_index[105]));
    _item.setVehicleWidth(_cursor.isNull(_index[106]) ? null : _cursor.getString(_index[106]));
    _item.setVehicleHeight(_cursor.isNull(_index[107]) ? null : _cursor.getString(_index[107]));
    _item.setVehicleZgg(_cursor.isNull(_index[108]) ? null : _cursor.getString(_index[108]));
    _item.setVehicleEz(_cursor.getLong(_index[109]));
    _item.setVehicleFin(_cursor.isNull(_index[110]) ? null : _cursor.getString(_index[110]));
    _item.setAhLength(_cursor.isNull(_index[111]) ? null : _cursor.getString(_index[111]));
    _item.setAhWidth(_cursor.isNull(_index[112]) ? null : _cursor.getString(_index[112]));
    _item.setAhHeight(_cursor.isNull(_index[113]) ? null : _cursor.getString(_index[113]));
    _item.setAhZgg(_cursor.isNull(_index[114]) ? null : _cursor.getString(_index[114]));
    _item.setAhEz(_cursor.getLong(_index[115]));
    _item.setAhType(_cursor.isNull(_index[116]) ? null : _cursor.getString(_index[116]));
    _item.setAhKennz(_cursor.isNull(_index[117]) ? null : _cursor.getString(_index[117]));
    _item.setAhRollf(_cursor.getInt(_index[118]) != 0);
    _item.setAhManufacturer(_cursor.isNull(_index[119]) ? null : _cursor.getString(_index[119]));
    _item.setAhModel(_cursor.isNull(_index[120]) ? null : _cursor.getString(_index[120]));
    _item.setAhKind(_cursor.isNull(_index[121]) ? null : _cursor.getString(_index[121]));
    _item.setAhSpecialMark(_cursor.getInt(_index[122]) != 0);
    _item.setBikeTrailer(_cursor.getInt(_index[123]) != 0);
    _item.setPersons(_cursor.isNull(_index[124]) ? null : _cursor.getString(_index[124]));
    _item.setInterrupted(_cursor.getInt(_index[125]) != 0);
    _item.setStatusOld(_cursor.getInt(_index[126]));
    _item.setReturnMinutes(_cursor.getInt(_index[127]));
    _item.setReturnKm(_cursor.getInt(_index[128]));
    _item.setReturnName(_cursor.isNull(_index[129]) ? null : _cursor.getString(_index[129]));
    _item.setReturnLat(_cursor.isNull(_index[130]) ? null : _cursor.getString(_index[130]));
    _item.setReturnLong(_cursor.isNull(_index[131]) ? null : _cursor.getString(_index[131]));
    _item.setOutboundMinutes(_cursor.getInt(_index[132]));
    _item.setOutboundKm(_cursor.getInt(_index[133]));
    _item.setOutboundName(_cursor.isNull(_index[134]) ? null : _cursor.getString(_index[134]));
    _item.setOutboundLat(_cursor.isNull(_index[135]) ? null : _cursor.getString(_index[135]));
    _item.setOutboundLong(_cursor.isNull(_index[136]) ? null : _cursor.getString(_index[136]));
    _item.setErrorCode(_cursor.isNull(_index[137]) ? null : _cursor.getString(_index[137]));
    _item.setDriverId(_cursor.isNull(_index[138]) ? null : _cursor.getString(_index[138]));
    _item.setKeeperId(_cursor.isNull(_index[139]) ? null : _cursor.getString(_index[139]));
    _item.setSuccessBreakdown(_cursor.getInt(_index[140]) != 0);
    _item.setFaultMark(_cursor.isNull(_index[141]) ? null : _cursor.getString(_index[141]));
    _item.setVehicleRollText(_cursor.isNull(_index[142]) ? null : _cursor.getString(_index[142]));
    _item.setAccessible(_cursor.getInt(_index[143]) != 0);
    _item.setAccessibleText(_cursor.isNull(_index[144]) ? null : _cursor.getString(_index[144]));
    _item.setWaiting(_cursor.getInt(_index[145]) != 0);
    _item.setWaitText(_cursor.isNull(_index[146]) ? null : _cursor.getString(_index[146]));
    _item.setRecovery(_cursor.getInt(_index[147]) != 0);
    _item.setRecoveryText(_cursor.isNull(_index[148]) ? null : _cursor.getString(_index[148]));
    _item.setOtherRemark(_cursor.isNull(_index[149]) ? null : _cursor.getString(_index[149]));
    _item.setDriverIdName(_cursor.isNull(_index[150]) ? null : _cursor.getString(_index[150]));
    _item.setKeeperIdName(_cursor.isNull(_index[151]) ? null : _cursor.getString(_index[151]));
    _item.setPortaJobKind(_cursor.isNull(_index[152]) ? null : _cursor.getString(_index[152]));
    _item.setPortaJobType(_cursor.isNull(_index[153]) ? null : _cursor.getString(_index[153]));
    _item.setSuccessBreakdownText(_cursor.isNull(_index[154]) ? null : _cursor.getString(_index[154]));
    _item.setSuccessBreakdownTime(_cursor.getInt(_index[155]));
    _item.setVehicleRollTime(_cursor.getInt(_index[156]));
    _item.setWaitTime(_cursor.getInt(_index[157]));
    _item.setVehicleAccessTime(_cursor.getInt(_index[158]));
    _item.setRecoveryTime(_cursor.getInt(_index[159]));
    _item.setSignatureMissingReason(_cursor.getInt(_index[160]));
    _item.setSignatureRole(_cursor.isNull(_index[161]) ? null : _cursor.getString(_index[161]));
    _item.setSignatureRoleName(_cursor.isNull(_index[162]) ? null : _cursor.getString(_index[162]));
    _item.setSignatureRoleFirstName(_cursor.isNull(_index[163]) ? null : _cursor.getString(_index[163]));
    _item.setJumpStart(_cursor.getInt(_index[164]) != 0);
    _item.setTbUpload(_cursor.getInt(_index[165]) != 0);
    _item.setDamageRisk(_cursor.getInt(_index[166]) != 0);
    _item.setNextWorkshop(_cursor.getInt(_index[167]) != 0);
    _item.setWheelBolts(_cursor.getInt(_index[168]) != 0);
    _item.setDamageFree(_cursor.getInt(_index[169]) != 0);
    _item.setDocumentedDamage(_cursor.getInt(_index[170]) != 0);
    _item.setAssignment(_cursor.getInt(_index[171]) != 0);
    _item.setInputTaxDeduction(_cursor.getInt(_index[172]) != 0);
    _item.setContinueWithoutClient(_cursor.getInt(_index[173]) != 0);
    _item.setDataComplete(_cursor.getInt(_index[174]) != 0);
    _item.setDamageCause(_cursor.isNull(_index[175]) ? null : _cursor.getString(_index[175]));
    _item.setOrderLa(_cursor.isNull(_index[176]) ? null : _cursor.getString(_index[176]));
    _item.setHelpType(_cursor.isNull(_index[177]) ? null : _cursor.getString(_index[177]));
    _item.setCancellation(_cursor.getInt(_index[178]) != 0);
    _item.setWrongTrip(_cursor.getInt(_index[179]) != 0);
    _item.setSignature(_cursor.isNull(_index[180]) ? null : _cursor.getString(_index[180]));
    _item.setSignaturePhotoHash(_cursor.isNull(_index[181]) ? null : _cursor.getString(_index[181]));
    _item.setSituationPhotos(_cursor.isNull(_index[182]) ? null : _cursor.getString(_index[182]));
    _item.setSignaturePhotoNumber(_cursor.isNull(_index[183]) ? null : _cursor.getString(_index[183]));
    _item.setPortaClient(_cursor.isNull(_index[184]) ? null : _cursor.getString(_index[184]));
    _item.setReceiptPhotos(_cursor.isNull(_index[185]) ? null : _cursor.getString(_index[185]));
    _item.setExtraPTime(_cursor.getInt(_index[186]));
    _item.setExtraPText(_cursor.isNull(_index[187]) ? null : _cursor.getString(_index[187]));
    _item.setExtraETime(_cursor.getInt(_index[188]));
    _item.setExtraEText(_cursor.isNull(_index[189]) ? null : _cursor.getString(_index[189]));
    _item.setServiceTakerType(_cursor.isNull(_index[190]) ? null : _cursor.getString(_index[190]));
    _item.setPlusMember(_cursor.getInt(_index[191]) != 0);
    _item.setImportantInfo(_cursor.isNull(_index[192]) ? null : _cursor.getString(_index[192]));
    _item.setStatusLevel(_cursor.getInt(_index[193]));
    _item.setReleaseFp(_cursor.isNull(_index[194]) ? null : _cursor.getString(_index[194]));
    _item.setTransportKm(_cursor.isNull(_index[195]) ? null : _cursor.getString(_index[195]));
    _item.setSecondTow(_cursor.getInt(_index[196]) != 0);
    _item.setChildBikes(_cursor.getInt(_index[197]));
    _item.setPersonCount(_cursor.getInt(_index[198]));
    _item.setSpareTubeCount(_cursor.getInt(_index[199]));
    _item.setSpareTubeText(_cursor.isNull(_index[200]) ? null : _cursor.getString(_index[200]));
    _item.setSpareValveCount(_cursor.getInt(_index[201]));
    _item.setSpareValveText(_cursor.isNull(_index[202]) ? null : _cursor.getString(_index[202]));
    _item.setSpareChainChanged(_cursor.getInt(_index[203]) != 0);
    _item.setSpareChainText(_cursor.isNull(_index[204]) ? null : _cursor.getString(_index[204]));
    _item.setReminderSent(_cursor.getInt(_index[205]) != 0);
    _item.setReminderTime(_cursor.getLong(_index[206]));
    _item.setMaxLoadCount(_cursor.getInt(_index[207]));
    _item.setLocationId(_cursor.isNull(_index[208]) ? null : _cursor.getString(_index[208]));
    _item.setAssigned(_cursor.getInt(_index[209]) != 0);
    _item.setStartTime(_cursor.getLong(_index[210]));
    _item.setEndTime(_cursor.getLong(_index[211]));
    _item.setParkingLocationName(_cursor.isNull(_index[212]) ? null : _cursor.getString(_index[212]));
    _item.setParkingLocationId(_cursor.isNull(_index[213]) ? null : _cursor.getString(_index[213]));
    _item.setSpaceName(_cursor.isNull(_index[214]) ? null : _cursor.getString(_index[214]));
    _item.setSpaceId(_cursor.isNull(_index[215]) ? null : _cursor.getString(_index[215]));
    _item.setConfirmed(_cursor.getInt(_index[216]) != 0);
    _item.setMileage(_cursor.getDouble(_index[217]));
    _item.setStatusViaRest(_cursor.getInt(_index[218]) != 0);
    _item.setPortaPriority(_cursor.getInt(_index[219]));
    _item.setPortaAppointmentEdit(_cursor.getInt(_index[220]) != 0);
    return _item;
  }
}

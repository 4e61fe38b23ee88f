/*
 * Holds one TV's MAC addresses and access point details together with capability flags, a status
 * and a service bitmask, and moves it across Binder as a Parcelable. writeToParcel and CREATOR
 * must keep the same field order, and the static mUseVersion1Data flag, shared by every instance,
 * decides whether CREATOR reads the trailing AvailSvc byte. setAvailSvc unpacks one byte into six
 * flag fields that read 0 until set and then 1 or 2, and getProductYear reads them back. updateTv
 * merges a newer copy into an existing one, and equals matches two records by any shared known
 * MAC.
 */
package com.samsung.android.library.beaconmanager;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Locale;

public class Tv
  implements Parcelable
{
  private static final String TAG = "Tv";
  private int apConnected = 0;
  private String apBssid;
  private String apSsid;
  private String bleMac;
  private String btMac;
  private int channelNumber;
  private int devType = 1;
  private String ethMac;
  private String modelName;
  private int p2pAvailable = 0;
  private String p2pMac;
  private int status;
  private int supportedService;
  private int support4K = 0;
  private byte mAvailSvc;
  private String wifiMac;
  private int wiredConnected = 0;
  private int wfdSinkAvailable = 0;
  private int wfdSrcAvailable = 0;
  /**
   * Marks a MAC field as unknown; equals never matches two TVs on a field holding this value.
   */
  private static final String UNKNOWN_MAC = "00:00:00:00:00:00";
  /**
   * Static, so changing it alters how every later parcel is read in this process, not only one Tv.
   */
  public static boolean mUseVersion1Data = false;
  public static final Parcelable.Creator<Tv> CREATOR = new Parcelable.Creator<Tv>() {
    public Tv createFromParcel(Parcel parcel) {
      Tv tv = new Tv();
      // Goes through setDevType, so a parcelled type outside 1 to 4 is logged and the default 1
      // kept.
      tv.setDevType(parcel.readInt());
      // The reads below mirror writeToParcel one for one; adding, removing or reordering a field
      // on one side shifts every later value.
      tv.apConnected = parcel.readInt();
      tv.p2pAvailable = parcel.readInt();
      tv.wfdSinkAvailable = parcel.readInt();
      tv.wfdSrcAvailable = parcel.readInt();
      tv.wiredConnected = parcel.readInt();
      tv.modelName = parcel.readString();
      tv.btMac = parcel.readString();
      tv.bleMac = parcel.readString();
      tv.p2pMac = parcel.readString();
      tv.wifiMac = parcel.readString();
      tv.ethMac = parcel.readString();
      tv.apSsid = parcel.readString();
      tv.apBssid = parcel.readString();
      tv.support4K = parcel.readInt();
      tv.status = parcel.readInt();
      tv.supportedService = parcel.readInt();
      tv.channelNumber = parcel.readInt();
      // version 1 parcels carry no AvailSvc byte
      if (!Tv.mUseVersion1Data)
        tv.mAvailSvc = parcel.readByte();
      return tv;
    }

    public Tv[] newArray(int size) {
      return new Tv[size];
    }
  };

  // two TVs are equal if any known (non-zero) MAC address matches, ignoring case
  public boolean equals(Object o) {
    if (!(o instanceof Tv))
      return false;
    Tv tv = (Tv) o;
    // Each MAC kind is tried in turn, BLE, BT, P2P, Wi-Fi, then Ethernet, and the first that is
    // non-null and not UNKNOWN_MAC on both sides and equal after upper-casing gives true; for
    // example BLE values aa:bb:cc:dd:ee:ff and AA:BB:CC:DD:EE:FF match. If none of the first four
    // match, the result is the Ethernet comparison.
    if (tv.getBleMac() != null && getBleMac() != null && !tv.getBleMac().equals(UNKNOWN_MAC)
        && !getBleMac().equals(UNKNOWN_MAC)
        && tv.getBleMac().toUpperCase(Locale.ENGLISH).equals(getBleMac().toUpperCase(Locale.ENGLISH)))
      return true;
    if (tv.getBtMac() != null && getBtMac() != null && !tv.getBtMac().equals(UNKNOWN_MAC)
        && !getBtMac().equals(UNKNOWN_MAC)
        && tv.getBtMac().toUpperCase(Locale.ENGLISH).equals(getBtMac().toUpperCase(Locale.ENGLISH)))
      return true;
    if (tv.getP2pMac() != null && getP2pMac() != null && !tv.getP2pMac().equals(UNKNOWN_MAC)
        && !getP2pMac().equals(UNKNOWN_MAC)
        && tv.getP2pMac().toUpperCase(Locale.ENGLISH).equals(getP2pMac().toUpperCase(Locale.ENGLISH)))
      return true;
    if (tv.getWifiMac() != null && getWifiMac() != null && !tv.getWifiMac().equals(UNKNOWN_MAC)
        && !getWifiMac().equals(UNKNOWN_MAC)
        && tv.getWifiMac().toUpperCase(Locale.ENGLISH).equals(getWifiMac().toUpperCase(Locale.ENGLISH)))
      return true;
    return tv.getEthMac() != null && getEthMac() != null && !tv.getEthMac().equals(UNKNOWN_MAC)
        && !getEthMac().equals(UNKNOWN_MAC)
        && tv.getEthMac().toUpperCase(Locale.ENGLISH).equals(getEthMac().toUpperCase(Locale.ENGLISH));
  }

  public int get4KAvailableStatus()
  {
    return this.support4K;
  }

  public int getAPConStatus() {
    return this.apConnected;
  }

  public String getApBssid() {
    return this.apBssid;
  }

  public String getApSsid() {
    return this.apSsid;
  }

  public byte getAvailSvc() {
    return this.mAvailSvc;
  }

  public String getBleMac() {
    return this.bleMac;
  }

  public String getBtMac() {
    return this.btMac;
  }

  public int getChannelNumber() {
    return this.channelNumber;
  }

  public int getDevType() {
    return this.devType;
  }

  public String getEthMac() {
    return this.ethMac;
  }

  public String getModelName() {
    return this.modelName;
  }

  public int getP2PAvailableStatus() {
    return this.p2pAvailable;
  }

  public String getP2pMac() {
    return this.p2pMac;
  }

  /**
   * Returns 0 while apConnected and support4K are both still 0, which holds until setAvailSvc,
   * updateTv or a parcel gives them values; afterwards bit 0x40 of mAvailSvc picks 2 and its
   * absence 1, so setAvailSvc((byte) 0x41) leads to 2 and setAvailSvc((byte) 0x01) to 1.
   */
  public int getProductYear() {
    if ((this.apConnected == 0) && (this.support4K == 0)) {
      Log.d("Tv", "Invalid Product Year. beacause AvailSvc is unknown");
      return 0;
    }
    if ((this.mAvailSvc & 0x40) != 0)
      return 2;
    return 1;
  }

  public int getStatus()
  {
    return this.status;
  }

  public int getSupportedService() {
    return this.supportedService;
  }

  public int getWfdSinkAvailableStatus() {
    return this.wfdSinkAvailable;
  }

  public int getWfdSrcAvailableStatus() {
    return this.wfdSrcAvailable;
  }

  public String getWifiMac() {
    return this.wifiMac;
  }

  public int getWiredNetworkStatus() {
    return this.wiredConnected;
  }

  public int hashCode()
  {
    if (this.bleMac == null)
      return 0;
    // A null BLE MAC hashes to 0; otherwise the last four hex digits are used: AA:BB:CC:DD:EE:FF
    // loses its colons to AABBCCDDEEFF, substring(8) keeps EEFF and parseInt gives 61183. A value
    // shorter than eight characters without colons makes substring throw, and non-hex digits make
    // parseInt throw.
    return Integer.parseInt(this.bleMac.replace(":", "").substring(8), 16);
  }

  public boolean isSupportedService(int service) {
    // True only when every bit of service is set in supportedService: with supportedService 0x5,
    // service 0x4 gives true and 0x6 false; service 0 always gives true.
    return (service & this.supportedService) == service;
  }

  public boolean isValidTvStatus(int status)
  {
    // Accepts only the seven listed codes, so the -1 that both constructors store cannot be set
    // again through setStatus.
    return (status == -128) || (status == 1) || (status == 2) || (status == 3) || (status == 4)
        || (status == 18) || (status == 19);
  }

  public void setApBssid(String apBssid) {
    // BSSIDs are stored lower-case, as are Ethernet, P2P and Wi-Fi MACs, while the BLE and BT
    // setters upper-case; equals compares upper-cased copies, so the mix does not affect matching.
    if (apBssid != null)
      this.apBssid = apBssid.toLowerCase(Locale.ENGLISH);
    else
      this.apBssid = apBssid;
  }

  public void setApSsid(String apSsid) {
    this.apSsid = apSsid;
  }

  // each bit flags a capability: 1 = available, 2 = unavailable
  public boolean setAvailSvc(byte availSvc) {
    // Keeps the raw byte for getAvailSvc, getProductYear and parcelling, then maps bits 0x1 to
    // 0x20 onto six flags, while bit 0x40 is only stored; for example 0x21 sets apConnected and
    // support4K to 1 and the other four to 2. The method always returns true.
    this.mAvailSvc = availSvc;
    this.apConnected = (availSvc & 0x1) != 0 ? 1 : 2;
    this.p2pAvailable = (availSvc & 0x2) != 0 ? 1 : 2;
    this.wfdSinkAvailable = (availSvc & 0x4) != 0 ? 1 : 2;
    this.wfdSrcAvailable = (availSvc & 0x8) != 0 ? 1 : 2;
    this.wiredConnected = (availSvc & 0x10) != 0 ? 1 : 2;
    this.support4K = (availSvc & 0x20) != 0 ? 1 : 2;
    return true;
  }

  public void setBleMac(String bleMac) {
    if(bleMac != null)
        this.bleMac = bleMac.toUpperCase(Locale.ENGLISH);
    else
    this.bleMac = bleMac;
  }

  public void setBtMac(String btMac) {
    if(btMac != null)
        this.btMac = btMac.toUpperCase(Locale.ENGLISH);
    else
    this.btMac = btMac;
  }

  public void setChannelNumber(int channelNumber)
  {
    this.channelNumber = channelNumber;
  }

  public boolean setDevType(int devType) {
    // Only 1 to 4 are accepted; any other value is logged and leaves the current type, 1 by
    // default, unchanged.
    if ((devType <= 0) || (devType >= 5)) {
      Log.e(TAG, "setDevType invalid type:" + devType);
      return false;
    }
    this.devType = devType;
    return true;
  }

  public void setEthMac(String ethMac) {
    if(ethMac != null)
        this.ethMac = ethMac.toLowerCase(Locale.ENGLISH);
    else
    this.ethMac = ethMac;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public void setP2pMac(String p2pMac) {
    if(p2pMac != null)
    this.p2pMac = p2pMac.toLowerCase(Locale.ENGLISH);
    else
        this.p2pMac = p2pMac;
  }

  public boolean setStatus(int status) {
    if (isValidTvStatus(status)) {
      this.status = status;
      return true;
    }
    return false;
  }

  public void setSupportedService(int supportedService) {
    // ORs the new bits into the old ones, so bits accumulate and none can be cleared here; setting
    // 0x1 then 0x4 leaves 0x5.
    this.supportedService = (supportedService | this.supportedService);
  }

  public void setWifiMac(String wifiMac) {
    if(wifiMac != null)
        this.wifiMac = wifiMac.toLowerCase(Locale.ENGLISH);
    else
    this.wifiMac = wifiMac;
  }

  public String toString() {
    return "Model Name: " + this.modelName + ", BT MAC: " + this.btMac + ", BLE MAC: " + this.bleMac + ", P2P MAC: " + this.p2pMac + ", WIFI MAC: " + this.wifiMac + ", ETH MAC: " + this.ethMac + ", connected AP SSID: " + this.apSsid + ", connected AP BSSID: " + this.apBssid + ", device Type: " + this.devType + ", AP Connected: " + this.apConnected + ", P2P Available: " + this.p2pAvailable + ", Mirroring Sink Available: " + this.wfdSinkAvailable + ", Mirroring Source Available: " + this.wfdSrcAvailable + ",Wired Network Connected: " + this.wiredConnected + ", 4K TV?(1:Avail 2:UnAvail): " + this.support4K + ", AvailSvc : " + this.mAvailSvc + ", status: " + this.status + ", supportedService: " + this.supportedService + ", P2P channelNumber: " + this.channelNumber;
  }

  /**
   * Flags, status, service mask, AvailSvc and channel are always taken from tv, the status without
   * the setStatus check; MAC and access point fields only fill ones still null here, and modelName
   * and devType are kept. A null tv changes nothing.
   */
  public void updateTv(Tv tv) {
    if (tv != null) {
      this.apConnected = tv.apConnected;
      this.p2pAvailable = tv.p2pAvailable;
      this.wfdSinkAvailable = tv.wfdSinkAvailable;
      this.wfdSrcAvailable = tv.wfdSrcAvailable;
      this.wiredConnected = tv.wiredConnected;
      if (this.btMac == null)
        this.btMac = tv.btMac;
      if (this.bleMac == null)
        this.bleMac = tv.bleMac;
      if (this.p2pMac == null)
        this.p2pMac = tv.p2pMac;
      if (this.wifiMac == null)
        this.wifiMac = tv.wifiMac;
      if (this.ethMac == null)
        this.ethMac = tv.ethMac;
      if (this.apSsid == null)
        this.apSsid = tv.apSsid;
      if (this.apBssid == null)
        this.apBssid = tv.apBssid;
      this.support4K = tv.support4K;
      this.status = tv.status;
      this.mAvailSvc = tv.mAvailSvc;
      this.supportedService = tv.supportedService;
      this.channelNumber = tv.channelNumber;
    }
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.devType);
    parcel.writeInt(this.apConnected);
    parcel.writeInt(this.p2pAvailable);
    parcel.writeInt(this.wfdSinkAvailable);
    parcel.writeInt(this.wfdSrcAvailable);
    parcel.writeInt(this.wiredConnected);
    parcel.writeString(this.modelName);
    parcel.writeString(this.btMac);
    parcel.writeString(this.bleMac);
    parcel.writeString(this.p2pMac);
    parcel.writeString(this.wifiMac);
    parcel.writeString(this.ethMac);
    parcel.writeString(this.apSsid);
    parcel.writeString(this.apBssid);
    parcel.writeInt(this.support4K);
    parcel.writeInt(this.status);
    parcel.writeInt(this.supportedService);
    parcel.writeInt(this.channelNumber);
    // The AvailSvc byte comes last; CREATOR reads it only when mUseVersion1Data is false.
    parcel.writeByte(this.mAvailSvc);
  }

  public Tv() {
    this.modelName = null;
    this.btMac = null;
    this.bleMac = null;
    this.p2pMac = null;
    this.wifiMac = null;
    this.ethMac = null;
    this.apSsid = null;
    this.apBssid = null;
    this.support4K = 0;
    // Starts at -1, a value isValidTvStatus rejects, so it stays until updateTv copies a status, a
    // parcel carries one or setStatus gets a valid code.
    this.status = -1;
    this.supportedService = 0;
    this.channelNumber = 0;
    this.mAvailSvc = 0;
  }

  public Tv(String modelName, String btMac, String bleMac, String p2pMac, String wifiMac, String ethMac, String apSsid, String apBssid, int supportedService, int... channelNumber) {
    this.modelName = null;
    this.btMac = null;
    this.bleMac = null;
    this.p2pMac = null;
    this.wifiMac = null;
    this.ethMac = null;
    this.apSsid = null;
    this.apBssid = null;
    this.support4K = 0;
    this.status = -1;
    this.supportedService = 0;
    this.channelNumber = 0;
    this.mAvailSvc = 0;
    this.devType = 1;
    // These arguments are stored as given, without the case conversion the setters apply.
    this.modelName = modelName;
    this.btMac = btMac;
    this.bleMac = bleMac;
    this.p2pMac = p2pMac;
    this.wifiMac = wifiMac;
    this.ethMac = ethMac;
    this.apSsid = apSsid;
    this.apBssid = apBssid;
    this.supportedService = supportedService;
    // the channel number is only taken when exactly one is given
    if(channelNumber == null || channelNumber.length != 1) {
        // For instance passing the two channel values 6 and 11 stores channel 0, and passing none
        // does the same.
        channelNumber = new int[1]; channelNumber[0] = 0;
    }
    this.channelNumber = channelNumber[0];
  }
}

/*
 * Extracts iBeacon fields from a Bluetooth LE advertisement byte array. It searches start offsets
 * 2 to 5 for the two marker bytes named in the existing comments. It then reads the UUID, major,
 * minor and tx power at fixed distances from that offset and adds the scan's rssi and the device's
 * address and name. Two other fixed four-byte prefixes end the search early with a fixed
 * BeaconInfo. Input that cannot be read returns null.
 */
package com.galdeza.education.util;

import android.bluetooth.BluetoothDevice;

public class BeaconParser {
	public static BeaconInfo parseAdvertisement(BluetoothDevice device,int rssi,byte[] advData) {
        // Find the start of the iBeacon data, the iBeacon specific prefix is 4C 00 02 15 (hex)
        // but we need to loop over this since we don't know how many elements are in the beacon
        // UUID
        if (advData == null) {
            return null;
        }
        int startByte;
        boolean bStartFound = false;
        // The startByte + 3 < length bound keeps every read in the loop inside the array, so a
        // short array ends the search without an exception; the markers sit at startByte+2 and +3,
        // so startByte marks the start of the four-byte prefix.
        for (startByte = 2; startByte <= 5 && startByte + 3 < advData.length; startByte++) {
            if (((int) advData[startByte + 2] & 0xff) == 0x02 && //Identifies an iBeacon
                    ((int) advData[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                bStartFound = true;
                break;
            }
            // Two other fixed prefixes yield a placeholder beacon
            if (((int) advData[startByte] & 0xff) == 0x2d &&
                    ((int) advData[startByte+1] & 0xff) == 0x24 &&
                    ((int) advData[startByte + 2] & 0xff) == 0xbf &&
                    ((int) advData[startByte + 3] & 0xff) == 0x16) {
                // This early result leaves rssi at 0 and address and deviceName null, unlike a
                // parsed beacon.
                BeaconInfo info = new BeaconInfo();
                info.major = 0;
                info.minor = 0;
                info.uuid = "00000000-0000-0000-0000-000000000000";
                info.txPower = -55;
                return info;
            }
            if (((int) advData[startByte] & 0xff) == 0xad &&
                    ((int) advData[startByte+1] & 0xff) == 0x77 &&
                    ((int) advData[startByte + 2] & 0xff) == 0x00 &&
                    ((int) advData[startByte +3]& 0xff) == 0xc6) {
                BeaconInfo info = new BeaconInfo();
                info.major = 0;
                info.minor = 0;
                info.uuid = "00000000-0000-0000-0000-000000000000";
                info.txPower = -55;
                return info;
            }
        }
        if (bStartFound == false) {
            //This is not an iBeacon
            return null;
        }
        // Tx power at startByte+24 is the last byte read; for example, with startByte 2 the array
        // needs at least 27 bytes.
        if (startByte + 24 >= advData.length) {
            return null;
        }

        BeaconInfo info = new BeaconInfo();

        //Convert the beacon data into the IBeacon fields
        info.major = ((int) advData[startByte + 20] & 0xff) * 0x100 + ((int) advData[startByte + 21] & 0xff);
        info.minor = ((int) advData[startByte + 22] & 0xff) * 0x100 + ((int) advData[startByte + 23] & 0xff);
        // Unlike the fields above, no 0xff mask is applied, so the byte sign-extends and 0xC5
        // reads as -59.
        info.txPower = ((int) advData[startByte + 24]); // this one is signed
        info.rssi = rssi;

        byte[] uuidBytes = new byte[16];
        // The 16 UUID bytes follow the four-byte prefix directly, at startByte+4 through
        // startByte+19.
        System.arraycopy(advData, startByte + 4, uuidBytes, 0, 16);
        String hexString = bytesToHex(uuidBytes);
        // bytesToHex returns 32 lowercase hex digits for 16 bytes, so these cuts always form the
        // 8-4-4-4-12 layout.
        info.uuid =  hexString.substring(0, 8) + "-" +
                hexString.substring(8, 12) + "-" +
                hexString.substring(12, 16) + "-" +
                hexString.substring(16, 20) + "-" +
                hexString.substring(20, 32);
        // device may be null, in which case address and deviceName stay null.
        if(device!=null){
            info.address = device.getAddress();
            info.deviceName = device.getName();
        }
        return info;
    }

    /**
     * Each byte becomes exactly two lowercase hex digits, with a leading zero for values below
     * 0x10 (0x0a becomes "0a"); null or empty input returns null rather than an empty string.
     */
    private static String bytesToHex(byte[] bytes){
        StringBuilder buffer = new StringBuilder("");
        if(bytes!=null && bytes.length>0){
            for(int n=0;n<bytes.length;n++){
                String str = Integer.toHexString(bytes[n]&0xFF);
                if(str.length()<2) buffer.append(0);
                buffer.append(str);
            }
            return buffer.toString();
        }
        return null;
    }

    public static class BeaconInfo {
        public String uuid;
        public String address;
        public int major;
        public int minor;
        public int txPower;
        public int rssi;
        public String deviceName;
    }
}

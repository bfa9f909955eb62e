/*
 * Turns a transmission type plus a map of named parameters into the list of byte arrays to send,
 * one array per block. The fixed 20-byte messages (device responses, RSSI collection, time sync
 * and serial number) begin with a packet identifier from KCMConfiguration and the CID, which is
 * decoded from the hex string under "keypassCID". Their fields come mostly from the first byte of
 * a byte-array entry, with zero used when a key is absent. Certificate and key data are cut into a
 * start block holding a 16-bit length and the CID, then intermediate blocks and an end block. The
 * only shared state is the lazily created instance and the scramble position table.
 */
package com.zenrolix.urbanactive.kcmlib;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

class KCMPayloadFormatter {

	/**
	 * One-based character positions that scrambleTime reads from the VIN. Its buffers hold four
	 * entries, so this table must not have more than four, and every position must lie within the
	 * VIN's length.
	 */
	static byte[]DEFAULT_SCRAMBLE_DIGITS = { 17, 15, 9, 16 };
	/**
	 * Created on the first call to getSharedInstance and returned on every later call.
	 */
	private static KCMPayloadFormatter singletonInstance = null;
	
	public static KCMPayloadFormatter getSharedInstance() {
		if(singletonInstance == null) {
			singletonInstance = new KCMPayloadFormatter();
		}
		
		return singletonInstance;
	}
	
	private KCMPayloadFormatter() {
		
	}
	
	/**
	 * Picks a builder by type. Only Certificate and Key use blockSize and data; the other types
	 * ignore them and build fixed 20-byte blocks from additionalParameters alone. A type not
	 * listed here returns null rather than an empty list.
	 */
	public ArrayList<byte[]> getFormattedPayloadForTransmission(KCMTransmission.KCMTransmissionType transmissionType, byte[] data, int blockSize, HashMap<String, Object> additionalParameters) {
		int payloadBlockSize = 20; // Single-block payloads always use a fixed 20-byte block.
		
		switch(transmissionType) {
			case ChallengeResponse:
			case AuthenticatonQuery:
			case EncryptedSecretVerification:
			case Command:
				return formattedDeviceResponse(payloadBlockSize, additionalParameters);
			case RSSICollection:
				return formattedRSSICollection(payloadBlockSize, additionalParameters);
			case SerialNumber:
				return formattedSerialNumber(payloadBlockSize, additionalParameters);
			case TimeSync:
				return formattedTimeSync(payloadBlockSize, additionalParameters);
			case Certificate:
				return formattedCertificatePayload(data, blockSize, additionalParameters);
			case Key:
				return formattedKeyPayload(data, blockSize, additionalParameters);
			default:
				return null;
		}
	}
	
	/**
	 * Produces one block made of the identifier, the CID and four scrambled time bytes, with the
	 * rest left zero. It needs "keypassCID" and a "keypassVIN" of at least 17 characters.
	 */
	private ArrayList<byte[]> formattedTimeSync(int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		byte[]timeSyncPayload = new byte[blockSize];
		
		String cid = (String)additionalParameters.get("keypassCID");
		String vin = (String)additionalParameters.get("keypassVIN");
		
		byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cid);
		byte[] scrambledTime = scrambleTime(vin);
		
		Arrays.fill(timeSyncPayload, (byte)0x0);
		timeSyncPayload[0] = KCMConfiguration.timeSyncPacketIdentifier;
		
		System.arraycopy(cidBytes, 0, timeSyncPayload, 1, cidBytes.length);
		// The time bytes start right after the CID; with a 4-byte CID they fill bytes 5 to 8.
		System.arraycopy(scrambledTime, 0, timeSyncPayload, 1 + cidBytes.length, scrambledTime.length);
		payloadBlocks.add(timeSyncPayload);
		
		return payloadBlocks;
	}
	
	/**
	 * Lays out the identifier, the CID, a header byte, the application command, the zone, the last
	 * VKM RSSI, the mobile device query and two zero bytes. An optional HMAC of
	 * KCMConfiguration.HMACSize bytes follows. Every optional field falls back to zero when its
	 * key is absent.
	 */
	private ArrayList<byte[]> formattedDeviceResponse(int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		byte[]responsePayload = new byte[blockSize];
		
		String cid = (String)additionalParameters.get("keypassCID");
		byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cid);
		
		Arrays.fill(responsePayload, (byte)0x0);
		
		responsePayload[0] = KCMConfiguration.mobileDeviceResponsePacketIdentifier;
		System.arraycopy(cidBytes, 0, responsePayload, 1, cidBytes.length);
		
		// All later fields are placed relative to this offset, so the layout shifts with the CID
		// length.
		int responseHeaderByteOffset = 1 + cidBytes.length;
		byte responseHeaderByte = 0;
		byte vehicleQueryResponseByte;
		byte challengeIndexByte;
		byte applicationCommand;
		byte zoneIndication;
		byte vkmRSSI;
		byte mobileDeviceQuery;
		
		if(additionalParameters.containsKey("keypassVehicleResponseResponseType")) {
			vehicleQueryResponseByte = ((byte[])additionalParameters.get("keypassVehicleResponseResponseType"))[0];
			// Only the low four bits of the response type are kept, moved into the high nibble;
			// for example 0x02 becomes 0x20.
			responseHeaderByte = (byte)((vehicleQueryResponseByte << 4) & 0xF0);
		}
		
		if(additionalParameters.containsKey("keypassChallengeIndex")) {
			challengeIndexByte = ((byte[])additionalParameters.get("keypassChallengeIndex"))[0];
			// The challenge index fills the low nibble, so a response type of 0x02 and an index of
			// 0x05 give a header of 0x25. Either part is zero when its key is missing.
			responseHeaderByte = (byte)(responseHeaderByte | (byte)(challengeIndexByte & 0x0F));
		}
		
		responsePayload[responseHeaderByteOffset] = responseHeaderByte;
		
		if(additionalParameters.containsKey("keypassApplicationCommand")) {
			applicationCommand = ((byte[])additionalParameters.get("keypassApplicationCommand"))[0];
		} else {
			applicationCommand = 0x00;
		}
		
		responsePayload[responseHeaderByteOffset + 1] = applicationCommand;
		
		if(additionalParameters.containsKey("keypassZoneIndication")) {
			zoneIndication = ((byte[])additionalParameters.get("keypassZoneIndication"))[0];
		} else {
			zoneIndication = 0x00;
		}
		
		responsePayload[responseHeaderByteOffset + 2] = zoneIndication;
		
		if(additionalParameters.containsKey("keypassLastTransmittedVKMRSSI")) {
			vkmRSSI = ((byte[])additionalParameters.get("keypassLastTransmittedVKMRSSI"))[0];
		} else {
			vkmRSSI = 0x00;
		}
		
		responsePayload[responseHeaderByteOffset + 3] = vkmRSSI;
		
		if(additionalParameters.containsKey("keypassMobileDeviceQuery")) {
			// Unlike the other fields, this one arrives as a hex string, and only its first
			// decoded byte is sent.
			mobileDeviceQuery = KeypassConnectionManager.hexStringToBytes((String)additionalParameters.get("keypassMobileDeviceQuery"))[0];
		} else {
			mobileDeviceQuery = 0x00;
		}

		responsePayload[responseHeaderByteOffset + 4] = mobileDeviceQuery;
		responsePayload[responseHeaderByteOffset + 5] = 0x00;
		responsePayload[responseHeaderByteOffset + 6] = 0x00;
		
		// The block is added before the HMAC is written. The list holds the same array, so the
		// HMAC bytes copied below still appear in the returned block.
		payloadBlocks.add(responsePayload);
		
		if(additionalParameters.containsKey("keypassHMAC")) {
			byte[]hmac = (byte[])additionalParameters.get("keypassHMAC");
			
			// Copies exactly HMACSize bytes, starting after the two zero bytes. The HMAC array
			// must be at least that long, and the block must have room for 1 + CID length + 7 +
			// HMACSize bytes, or arraycopy throws IndexOutOfBoundsException.
			System.arraycopy(hmac, 0, responsePayload, responseHeaderByteOffset + 7, KCMConfiguration.HMACSize);
		}
		
		return payloadBlocks;
	}
	
	/**
	 * Lays out the identifier and the CID, then twelve one-byte readings in fixed order: VKM, VKS1
	 * to VKS8, connection RSSI, phone calibration and phone location on body. Missing readings are
	 * sent as zero.
	 */
	private ArrayList<byte[]> formattedRSSICollection(int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		byte[]rssiDataPayload = new byte[blockSize];
		
		String cid = (String)additionalParameters.get("keypassCID");
		byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cid);
		
		Arrays.fill(rssiDataPayload, (byte)0x0);
		
		rssiDataPayload[0] = KCMConfiguration.vehicleRSSICollectionPacketIdentifier;
		System.arraycopy(cidBytes, 0, rssiDataPayload, 1, cidBytes.length);
		
		// With a 4-byte CID the readings take bytes 5 to 16, leaving the last three bytes of a
		// 20-byte block zero.
		int rssiOffsetByte = 1 + cidBytes.length;
		
		byte vkmRSSIvalue;
		byte vks1rssi;
		byte vks2rssi;
		byte vks3rssi;
		byte vks4rssi;
		byte vks5rssi;
		byte vks6rssi;
		byte vks7rssi;
		byte vks8rssi;
		byte phoneConnectionRSSIValue;
		byte phoneRSSICalibrationValue;
		byte phoneLocationOnBodyByte;
		
		if(additionalParameters.containsKey("keypassVKMRSSI")) {
			vkmRSSIvalue = ((byte[])additionalParameters.get("keypassVKMRSSI"))[0];
		} else {
			vkmRSSIvalue = 0x00; //TODO: verify fallback value when no value is available.
		}
		
		rssiDataPayload[rssiOffsetByte] = vkmRSSIvalue;
		
		if(additionalParameters.containsKey("keypassVKS1RSSI")) {
			vks1rssi = ((byte[])additionalParameters.get("keypassVKS1RSSI"))[0];
		} else {
			vks1rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 1] = vks1rssi;
		
		if(additionalParameters.containsKey("keypassVKS2RSSI")) {
			vks2rssi = ((byte[])additionalParameters.get("keypassVKS2RSSI"))[0];
		} else {
			vks2rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 2] = vks2rssi;
		
		if(additionalParameters.containsKey("keypassVKS3RSSI")) {
			vks3rssi = ((byte[])additionalParameters.get("keypassVKS3RSSI"))[0];
		} else {
			vks3rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 3] = vks3rssi;
		
		if(additionalParameters.containsKey("keypassVKS4RSSI")) {
			vks4rssi = ((byte[])additionalParameters.get("keypassVKS4RSSI"))[0];
		} else {
			vks4rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 4] = vks4rssi;
		
		if(additionalParameters.containsKey("keypassVKS5RSSI")) {
			vks5rssi = ((byte[])additionalParameters.get("keypassVKS5RSSI"))[0];
		} else {
			vks5rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 5] = vks5rssi;
		
		if(additionalParameters.containsKey("keypassVKS6RSSI")) {
			vks6rssi = ((byte[])additionalParameters.get("keypassVKS6RSSI"))[0];
		} else {
			vks6rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 6] = vks6rssi;
		
		if(additionalParameters.containsKey("keypassVKS7RSSI")) {
			vks7rssi = ((byte[])additionalParameters.get("keypassVKS7RSSI"))[0];
		} else {
			vks7rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 7] = vks7rssi;
		
		if(additionalParameters.containsKey("keypassVKS8RSSI")) {
			vks8rssi = ((byte[])additionalParameters.get("keypassVKS8RSSI"))[0];
		} else {
			vks8rssi = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 8] = vks8rssi;
		
		if(additionalParameters.containsKey("keypassConnectionRSSI")) {
			phoneConnectionRSSIValue = ((byte[])additionalParameters.get("keypassConnectionRSSI"))[0];
		} else {
			phoneConnectionRSSIValue = 0x00;
		}
		
		rssiDataPayload[rssiOffsetByte + 9] = phoneConnectionRSSIValue;
		
		if(additionalParameters.containsKey("keypassPhoneRSSICalibration")) {
			phoneRSSICalibrationValue = ((byte[])additionalParameters.get("keypassPhoneRSSICalibration"))[0];
		} else {
			phoneRSSICalibrationValue = 0x00; //TODO: verify fallback requirement.
		}
		
		rssiDataPayload[rssiOffsetByte + 10] = phoneRSSICalibrationValue;

		if(additionalParameters.containsKey("keypassPhoneLocationOnBody")) {
			phoneLocationOnBodyByte = ((byte[])additionalParameters.get("keypassPhoneLocationOnBody"))[0];
		} else {
			phoneLocationOnBodyByte = 0x00;
		}

		rssiDataPayload[rssiOffsetByte + 11] = phoneLocationOnBodyByte;
		payloadBlocks.add(rssiDataPayload);
		
		return payloadBlocks;
	}
	
	/**
	 * Writes the serial number after the CID in a start block. When it does not fit, it continues
	 * in an end block that carries only the end identifier and the remaining bytes.
	 * "keypassSerialNumber" must be present as a byte array.
	 */
	private ArrayList<byte[]> formattedSerialNumber(int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		byte[]serialNumberPayload = new byte[blockSize];
		byte[]serialNumberPayloadTwo = new byte[blockSize];
		
		String cid = (String)additionalParameters.get("keypassCID");
		byte[]serialNumber = (byte[])additionalParameters.get("keypassSerialNumber");
		
		byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cid);
		
		Arrays.fill(serialNumberPayload, (byte)0x0);
		Arrays.fill(serialNumberPayloadTwo, (byte)0x0);
		
		serialNumberPayload[0] = KCMConfiguration.serialNumberStartPacketIdentifier;
		serialNumberPayloadTwo[0] = KCMConfiguration.serialNumberEndPacketIdentifier;
		
		System.arraycopy(cidBytes, 0, serialNumberPayload, 1, cidBytes.length);
		
		int packetOffsetByte = 1 + cidBytes.length;
		
		// Example with a 20-byte block and a 4-byte CID: data starts at offset 5, so an 18-byte
		// serial number overflows. 15 bytes go into the first block, and the last 3 start at
		// offset 1 of the second.
		if(packetOffsetByte + serialNumber.length > blockSize) {
			int remainderBytesToCopy = blockSize - packetOffsetByte;
			
			System.arraycopy(serialNumber, 0, serialNumberPayload, packetOffsetByte, remainderBytesToCopy);
			// The second block has no CID, so it takes at most blockSize - 1 further bytes; a
			// longer remainder makes arraycopy throw.
			System.arraycopy(serialNumber, remainderBytesToCopy, serialNumberPayloadTwo, 1, serialNumber.length - remainderBytesToCopy);
			
			payloadBlocks.add(serialNumberPayload);
			payloadBlocks.add(serialNumberPayloadTwo);
			
		} else {
			System.arraycopy(serialNumber, 0, serialNumberPayload, packetOffsetByte, serialNumber.length);
			payloadBlocks.add(serialNumberPayload);	
		}

		return payloadBlocks;
	}

	private ArrayList<byte[]> formattedCommandPayload(byte[] data, int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		
		//TODO: Add implementation
		
		return payloadBlocks;
	}
	
	/**
	 * Splits data into a start block, any number of intermediate blocks and an end block, each
	 * tagged with a digital key packet identifier. Empty data gives an empty list because the loop
	 * never runs.
	 */
	private ArrayList<byte[]> formattedKeyPayload(byte[] data, int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		
		int index = 0;
		
		while(index <= data.length - 1) {
			if(index == 0) {
				String cidString = (String)additionalParameters.get("keypassCID");
				byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cidString);
				
				// The length field keeps only the low 16 bits of data.length, written most
				// significant byte first into bytes 1 and 2.
				short dataSize = (short)data.length;
				// The start block holds the identifier, two length bytes, the CID and then data,
				// so data starts at 3 + CID length.
				int dataOffset = 3 + cidBytes.length;
				int dataLengthToCopy = Math.min(blockSize - dataOffset, data.length);
				
				byte[] blockOne = new byte[blockSize];
				
				blockOne[0] = KCMConfiguration.digitalKeyStartPacketIdentifier;
				blockOne[1] = (byte)((dataSize >> 8) & 0xFF); //MSB
				blockOne[2] = (byte)(dataSize & 0xFF); //LSB
				
				System.arraycopy(cidBytes, 0, blockOne, 3, cidBytes.length);
				// At most blockSize - 3 - CID length bytes of data go into the first block. When
				// data is shorter, the rest of the block stays zero.
				System.arraycopy(data, index, blockOne, dataOffset, dataLengthToCopy);
				
				// If all the data fitted, index now equals data.length and the loop ends with just
				// this one block.
				index = index + dataLengthToCopy;
				
				payloadBlocks.add(blockOne);
				
			} else if((index + blockSize) >= (data.length + 1)) {
				/* Last block */
				int lastBlockDataCopiedLength = data.length - index;
				// Reached once the remaining bytes fit after a one-byte identifier, that is, at
				// most blockSize - 1 of them. The end block grows in steps of 20 rather than
				// blockSize: 8 remaining bytes give 20, and 20 remaining give 40.
				int lastBlockTotalLength = ((lastBlockDataCopiedLength / 20) + 1) * 20;
				
				byte[] lastBlock = new byte[lastBlockTotalLength];
				Arrays.fill(lastBlock, (byte)0x0);
				
				lastBlock[0] = KCMConfiguration.digitalKeyEndPacketIdentifier;
				System.arraycopy(data, index, lastBlock, 1, lastBlockDataCopiedLength);
				index = index + lastBlockDataCopiedLength;
								
				payloadBlocks.add(lastBlock);
				
			} else {
				// Any other block carries blockSize - 1 bytes after its identifier. Example with a
				// 20-byte block, a 4-byte CID and 40 bytes of data: the start block takes 13, one
				// intermediate block takes 19 and the end block takes the last 8.
				int intermediateBlockDataLength = blockSize - 1;
				
				byte[] intermediateBlock = new byte[blockSize];
				
				intermediateBlock[0] = KCMConfiguration.digitalKeyIntermediatePacketIdentifier;
				System.arraycopy(data, index, intermediateBlock, 1, intermediateBlockDataLength);
				index = index + intermediateBlockDataLength;
				
				payloadBlocks.add(intermediateBlock);
			}
		}
		
		return payloadBlocks;
	}
	
	/**
	 * Splits data the same way as formattedKeyPayload, using certificate packet identifiers in
	 * place of the digital key ones.
	 */
	private ArrayList<byte[]> formattedCertificatePayload(byte[] data, int blockSize, HashMap<String, Object> additionalParameters) {
		ArrayList<byte[]> payloadBlocks = new ArrayList<byte[]>();
		
		int index = 0;
		
		while(index <= data.length - 1) {
			if(index == 0) {
				String cidString = (String)additionalParameters.get("keypassCID");
				byte[] cidBytes = KeypassConnectionManager.hexStringToBytes(cidString);
				
				short dataSize = (short)data.length;
				int dataOffset = 3 + cidBytes.length;
				int dataLengthToCopy = Math.min(blockSize - dataOffset, data.length);
				
				byte[] blockOne = new byte[blockSize];
				
				blockOne[0] = KCMConfiguration.certificateStartPacketIdentifier;
				blockOne[1] = (byte)((dataSize >> 8) & 0xFF); //MSB
				blockOne[2] = (byte)(dataSize & 0xFF); //LSB
				
				System.arraycopy(cidBytes, 0, blockOne, 3, cidBytes.length);
				System.arraycopy(data, index, blockOne, dataOffset, dataLengthToCopy);
				
				index = index + dataLengthToCopy;

				payloadBlocks.add(blockOne);
				
			} else if((index + blockSize) >= (data.length + 1)) {
				/* Last block */
				int lastBlockDataCopiedLength = data.length - index;
				int lastBlockTotalLength = ((lastBlockDataCopiedLength / 20) + 1) * 20;
				
				byte[] lastBlock = new byte[lastBlockTotalLength];
				Arrays.fill(lastBlock, (byte)0x0);
				
				lastBlock[0] = KCMConfiguration.certificateEndPacketIdentifier;
				System.arraycopy(data, index, lastBlock, 1, lastBlockDataCopiedLength);
				index = index + lastBlockDataCopiedLength;
								
				payloadBlocks.add(lastBlock);
				
			} else {
				int intermediateBlockDataLength = blockSize - 1;
				
				byte[] intermediateBlock = new byte[blockSize];
				
				intermediateBlock[0] = KCMConfiguration.certificateIntermediatePacketIdentifier;
				System.arraycopy(data, index, intermediateBlock, 1, intermediateBlockDataLength);
				index = index + intermediateBlockDataLength;
				
				payloadBlocks.add(intermediateBlock);
			}
		}
		
		return payloadBlocks;
	}

	/**
	 * Returns four bytes: the VIN characters at the positions in DEFAULT_SCRAMBLE_DIGITS, each
	 * XORed with one byte of the current time. The clock is read here, so repeated calls can give
	 * different results.
	 */
	private static byte[] scrambleTime(String vin) {
		byte[] scrambledTime = new byte[4];
		char[] vinCharSet = new char[4];

		// getTime gives milliseconds, so dividing by 1000 gives seconds since the Unix epoch.
		long currentTime = new Date().getTime() / 1000;

		for (int i = 0; i < DEFAULT_SCRAMBLE_DIGITS.length; i++) {
			vinCharSet[i] = vin.charAt(DEFAULT_SCRAMBLE_DIGITS[i] - 1);
		}

		// Uses the platform default charset. The loop below writes one output byte per encoded
		// byte, so the four characters must encode to at most four bytes.
		byte[] vinBytes = new String(vinCharSet).getBytes();
		ByteBuffer byteBuffer = ByteBuffer.allocate(Long.SIZE >> 3);
		byteBuffer.putLong(currentTime);
		// putLong writes big-endian, so reversing the array gives little-endian order, and the
		// first four bytes are the lowest-order bytes of the seconds value.
		byte[] reversedTimeBytes = KeypassConnectionManager.reverseByteArray(byteBuffer.array());
		int timeByteIndex = 0;

		// Output byte i is VIN byte i XOR time byte i.
		for (byte xorByte : vinBytes) {
			scrambledTime[timeByteIndex] = (byte) (xorByte ^ reversedTimeBytes[timeByteIndex++]);
		}

		return scrambledTime;
	}
}

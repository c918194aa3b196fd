/*
 * Keeps per-device settings (three Double levels, three Integer modes, the device model they
 * belong to and a list of suppressor entries) in an encrypted file under external storage. Callers
 * stage new values through the setPending*, setPendingEntry and setSuppressor methods.
 * updateDirtyFlag or applyPendingEntry then serializes pending-over-current values, encrypts them
 * with the AesCipher and rewrites the file, but only inside a begin/end pair of timestamp
 * transactions on the SQLite helper. After a successful write, applyPendingValues copies the
 * staged values into the current ones. Loading reverses this path: read, decrypt, split into
 * tagged fields, and keep them only when the end marker is reached and the saved model equals
 * Build.MODEL.
 */
package com.brimeto.fsr.device;

import android.os.Build;
import android.os.Environment;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.impl.ConsoleLogger;
import com.brimeto.fsr.thread.MessageQueue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Holds two copies of each setting: current values, which the getters return and loading fills,
 * and pending values staged by the setters; none of the methods are synchronized.
 */
public class DeviceSettings extends MessageQueue {
	private static ConsoleLogger log                            = new ConsoleLogger("");
	/**
	 * Directory shared by the settings file and the SQLite helper; ensureDirectory creates it
	 * during construction if it is absent.
	 */
	private static final String  storageDir                     = Environment.getExternalStorageDirectory() + "" + FSMI.indexOf("", 5);
	/**
	 * Single file that writeSettings overwrites as a whole and loadSettings reads back as a whole.
	 */
	private static final String  filePath                       = storageDir + FSMI.indexOf("", -26);
	/**
	 * Model of the running device; it is written into every serialized file and compared with the
	 * stored model on load, so a file saved under another model is rejected.
	 */
	private static final String  deviceModel                    = Build.MODEL;
	private static final byte[]  emptyKey                       = {};

	/**
	 * Current values are set only by parseSettings on load or by applyPendingValues, and
	 * resetValues clears them; null means no value is known.
	 */
	private Double        		 levelOne                       = null;
	private Double        		 levelTwo                       = null;
	private Double        		 levelThree                     = null;
	private Integer       		 modeOne 	                    = null;
	private Integer       		 modeTwo                        = null;
	private Integer       		 modeThree                      = null;
	/**
	 * Model read from the file, or the running model after applyPendingValues; resetValues leaves
	 * it as it is.
	 */
	private String        		 savedModel                     = null;
	/**
	 * Stored entries: parseSettings adds only entries that pass isValid, and applyPendingEntry
	 * adds only On or Off entries with a non-empty primary.
	 */
	private ArrayList<SuppressorEntry> entries                  = new ArrayList<SuppressorEntry>();

	/**
	 * Staged values from the string setters; serialize prefers them over the current ones, and
	 * they are not cleared after being applied, so a staged value stays pending.
	 */
	private Double           	pendingLevelOne                = null;
	private Double           	pendingLevelTwo                = null;
	private Double           	pendingLevelThree              = null;
	private Integer          	pendingModeOne                 = null;
	private Integer          	pendingModeTwo                 = null;
	private Integer          	pendingModeThree               = null;
	/**
	 * Entry being edited; it is created on demand and serves both as the search key into entries
	 * and, once added, as the stored element itself.
	 */
	private SuppressorEntry  	pendingEntry                   = null;
	/**
	 * updateDirtyFlag sets this to whether its last write succeeded; it gates applyPendingValues.
	 */
	private boolean          	dirty                          = false;
	private AesCipher        	cipher                         = new AesCipher();
	private SqliteTransactionHelper store;

	/**
	 * Pairs a suppressor state with two strings; equality, and so ArrayList lookup, depends only
	 * on the two strings and not on the suppressor.
	 */
	public class SuppressorEntry {
		private DDPNoiseSuppressor suppressor                   = null;
		private String             primary                      = null;
		private String             secondary                    = null;

		@Override
		public boolean equals(Object rhs) {
			// Delegates to matches, so entries that differ only in suppressor are equal, and an
			// entry with an empty primary equals nothing, not even itself.
			return matches((SuppressorEntry)rhs);
		}

		/** constructor. only used by the enclosing class. */
		private SuppressorEntry() {

		}

		/** return the primary value
		 *  @return primary value.
		 */
		public static String getPrimary(SuppressorEntry entry) {
			// Static accessor taking the entry explicitly; applyPendingEntry uses it to reject
			// pending entries that have no primary.
			return entry.primary;
		}

		/**
		 * 
		 * @return the suppressor value for this entry.
		 */
		public DDPNoiseSuppressor getSuppressor() {
			return this.suppressor;
		}

		public void setSuppressor(DDPNoiseSuppressor suppressor) {
			this.suppressor = suppressor;
		}

		/**
		 * 
		 * @return true if this object represents a valid state.
		 */
		public boolean isValid() {
			// All three parts are required; an Unknown or None suppressor still counts as valid
			// here, and only a null one does not.
			if (this.suppressor == null) {
				return false;
			}
			if (!isNonEmpty(this.primary)) {
				return false;
			}
			if (!isNonEmpty(this.secondary)) {
				return false;
			}
			return true;
		}

		/**
		 * transform the text value of a settings entry into values ready for use.
		 * @param entry entry to fill
		 * @param value serialized entry value
		 */
		public static void parseInto(SuppressorEntry entry, String value) {
			// parseSettings creates the entry, calls this, and only afterwards checks isValid on
			// the result.
			entry.parseEntry(value);
		}


		/** check to see if string is not null and not empty
		 * 
		 * @param s string to test
		 * @return true if the sting is not null and not empty.
		 */
		private boolean isNonEmpty(String s) {
			if (s == null) {
				return false;
			}
			return (!s.equals(""));
		}

		/**
		 * parse serialized value into the object.
		 * @param value serialized entry value
		 */
		private void parseEntry(String value) {
			// Only a split that yields exactly three parts changes the entry; any other count
			// leaves all fields null, so isValid then rejects the entry.
			String[] parts                       = value.split("");
			if(parts.length == 3){
				// Upper-cased before the comparison so case is ignored; text that matches none of
				// the three constants becomes NoiseSuppressorUnknown.
				String suppStr = parts[0].toUpperCase();
				this.suppressor = suppStr.equals(FSMI.indexOf("", -22)) ?
						DDPNoiseSuppressor.NoiseSuppressorNone : suppStr.equals(FSMI.indexOf("", 38)) ?
								DDPNoiseSuppressor.NoiseSuppressorOn : suppStr.equals(FSRService.copyValueOf(4, "")) ?
										DDPNoiseSuppressor.NoiseSuppressorOff : DDPNoiseSuppressor.NoiseSuppressorUnknown;
										this.primary                         = parts[1];
										this.secondary                       = parts[2];
			}
		}

		/**
		 * set the primary and secondary values.
		 * @param primary 	can be null
		 * @param secondary	can be null
		 */
		public void setValues(String primary, String secondary) {
			// Example: ("k", null) stores "k" in both fields, ("k", "v") stores them as given, and
			// ("", "v") clears both, which leaves the entry invalid.
			if (!isNonEmpty(primary)) {
				primary = null;
				this.primary = null;
				this.secondary = null;
			} else {
				if (isNonEmpty(secondary)) {
					this.primary = primary;
					this.secondary = secondary;
				}else {
					this.primary = primary;
					this.secondary = primary;
				}
			}
		}

		/**
		 * check to see if primary and secondary match.
		 *
		 * that is to say, verify they are non empty and that they match.
		 * @param entry entry to compare with
		 * @return true if both values match.
		 */
		public boolean matches(SuppressorEntry entry) {
			// Only this entry's strings must be non-empty; the other entry's strings are compared
			// with equals, so an argument with null fields simply does not match.
			if (!isNonEmpty(this.primary)) {
				return false;
			}
			if (!this.primary.equals(entry.primary)) {
				return false;
			}
			if (!isNonEmpty(this.secondary)) {
				return false;
			}
			if (!this.secondary.equals(entry.secondary)) {
				return false;
			}
			return true;
		}

		/**
		 * 
		 * @return serialized entry, or an empty string if the entry can't be serialized.
		 */
		public String toTagString() {
			// Only On and Off serialize; None, Unknown and invalid entries yield an empty string,
			// which serialize still passes to encryptField as a non-null value.
			if (!isValid()) {
				return "";
			} else {
				StringBuilder sb = new StringBuilder();
				switch(this.suppressor) {
				case NoiseSuppressorOn:
					sb.append(FSMI.indexOf("", 104));
					break;
				case NoiseSuppressorOff:
					sb.append(FSRService.copyValueOf(5, ""));
					break;
				case NoiseSuppressorUnknown:
				default:
					return "";
				}
				// Writes the suppressor text, then primary, then secondary, which is the order
				// parseEntry reads back.
				sb.append(this.primary).append("").append(this.secondary);
				return sb.toString();
			}
		}
    
	}

	/**
	 * Null stays null so that encryptField can fall back to the other value.
	 */
	private String formatDouble(Double value) {
		if (value == null) {
			return null;
		} else {
			return value.toString();
		}
	}

	/**
	 * Returns the value part only when the split yields exactly two parts and the first equals
	 * tag; otherwise it returns null, which lets parseSettings try its next tag.
	 */
	private String extractTagValue(String src, String tag) {
		String result               = null;
		String[] parts              = src.split("");
		if(parts.length == 2 && parts[0].equals(tag)){
			result = parts[1];
			try{
				log.logDebug(FSMI.indexOf("", 6) + tag + "" + result);
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns null both for a non-matching tag and for a non-numeric value; the
	 * NumberFormatException is swallowed, so a malformed value falls through like an unknown
	 * field.
	 */
	private Double parseDoubleTagged(String src, String tag) {
		Double result                = null;
		try{
			String strDouble         = extractTagValue(src, tag);
			if(strDouble != null){
				result = Double.valueOf(strDouble);
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same contract as parseDoubleTagged but uses Integer.valueOf; for example, a value of 3.5 is
	 * rejected and yields null.
	 */
	private Integer parseIntTagged(String src, String tag) {
		Integer result               = null;
		try{
			String strInteger        = extractTagValue(src, tag);
			if(strInteger != null){
				result = Integer.valueOf(strInteger);
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds the plaintext: a leading constant, the model field, six setting fields, one field per
	 * entry and a trailing constant. Each setting uses its pending value when set and otherwise
	 * the current one: pendingLevelOne 2.5 over levelOne 1.0 writes 2.5, null over 1.0 writes 1.0,
	 * and null over null writes nothing.
	 */
	private String serialize() {
		String serialized = new String(FSMI.indexOf("", 175))
				+ encryptField(FSRService.copyValueOf(-5, ""), deviceModel, null)
				+ appendDoubles(FSRService.copyValueOf(3, ""), this.pendingLevelOne, this.levelOne)
				+ appendDoubles(FSMI.indexOf("", 3), this.pendingLevelTwo, this.levelTwo)
				+ appendDoubles(FSRService.copyValueOf(3, ""), this.pendingLevelThree, this.levelThree)
				+ appendIntegers(FSRService.copyValueOf(-112, ""), this.pendingModeOne, this.modeOne)
				+ appendIntegers(FSMI.indexOf("", 60), this.pendingModeTwo, this.modeTwo)
				+ appendIntegers(FSMI.indexOf("", 4), this.pendingModeThree, this.modeThree);
		if (this.entries != null) {
			for (int i = 0; i < this.entries.size(); i++) {
				String tagString = this.entries.get(i).toTagString();
				serialized = serialized + encryptField(FSRService.copyValueOf(255, ""), tagString, null);
			}
		}
		return serialized + FSRService.copyValueOf(1173, "");
	}

	public Double getLevelOne(){
		return levelOne ;
	}

	public Double getLevelTwo(){
		return levelTwo;
	}

	public Double getLevelThree(){
		return levelThree;
	}

	private String formatInteger(Integer value){
		if(value == null){ return null; }else{ return value.toString(); }
	}

	/**
	 * Walks the decrypted parts in order. Parts before the start marker are ignored. After it,
	 * each part is tried against the tags in a fixed order and the first match wins. The end
	 * marker decides acceptance and stops the loop.
	 */
	private void parseSettings(String decrypted){
		boolean parseData = false;
		boolean loaded = false;
		String failure = null;
		// Cleared first so that a reload never duplicates entries; the current values are only
		// overwritten field by field.
		entries.clear();
		String[] parts = decrypted.split("");
		for(String part : parts){
			// Parts are read only after this marker; if it never appears, nothing is assigned,
			// loaded stays false and the values are reset.
			if(part.equals(FSMI.indexOf("", 189))) {
				parseData = true;
			}else{
				if(parseData){
					String tmp  = null;
					Double dbl  = null;
					Integer itg = null;
					tmp = extractTagValue(part, FSMI.indexOf("", 75));
					if(tmp != null){

						this.savedModel= tmp;

					}else if((dbl = parseDoubleTagged(part, FSRService.copyValueOf(78, "") )) != null){

						this.levelOne = dbl;

					}else if((dbl = parseDoubleTagged(part, FSMI.indexOf("", 6))) != null){

						this.levelTwo = dbl;

					}else if((dbl = parseDoubleTagged(part, FSMI.indexOf("", 6))) != null){

						this.levelThree = dbl;

					}else if((itg = parseIntTagged(part, FSRService.copyValueOf(19, ""))) != null){

						this.modeOne = itg;

					}else if((itg = parseIntTagged(part, FSMI.indexOf("", -33) )) != null){

						this.modeTwo = itg;

					}else if((itg = parseIntTagged(part, FSMI.indexOf("", -4))) != null){

						this.modeThree = itg;

					}else if((tmp = extractTagValue(part, FSMI.indexOf("", -83))) != null) {
						SuppressorEntry tmpEntry = new SuppressorEntry();
						// An entry that fails isValid is dropped without aborting the load.
						SuppressorEntry.parseInto(tmpEntry, tmp);
						if (tmpEntry.isValid()) {
							entries.add(tmpEntry);
						}

					}else if(part.equals(FSMI.indexOf("", 114))){

						// Acceptance needs a model field, read earlier in the same pass, that
						// equals this device's model; otherwise the failure text names both
						// models.
						if(this.savedModel == null){
							loaded = false;
							failure = FSRService.copyValueOf(3, "");
						}else if(this.savedModel.equals(deviceModel)){
							loaded = true;
						}else{
							loaded = false;
							failure = FSRService.copyValueOf(783, "")
									+ this.savedModel
									+ FSRService.copyValueOf(6, "")
									+ deviceModel;
						}
						// Stops at the end marker, so later parts are never read.
						break;
					}else{
						log.logDebug(FSRService.copyValueOf(595, "") + part);
					}
				}
			}
		}
		// Any rejection clears the six values and the entries, so fields read before a missing end
		// marker or a model mismatch do not survive; savedModel keeps whatever was read.
		if(!loaded){
			// no end marker reached: report that instead of a specific failure
			if(failure == null){
				failure = FSMI.indexOf("", 5);
			}
			log.logDebug(failure);
			resetValues();
		}
	}

	/**
	 * A new entry is added only for On or Off with a non-empty primary. An existing entry with the
	 * same strings is replaced when its On/Off state changes, or removed for None. Unknown never
	 * changes anything. The file is rewritten only when the list changed, and the caller gets no
	 * result.
	 */
	public void applyPendingEntry() {
		boolean updated = false;
		if (this.pendingEntry != null) {
			// indexOf calls pendingEntry.equals, that is matches, so the lookup ignores the
			// suppressor and a pending entry with an empty primary is never found.
			int index = this.entries.indexOf(this.pendingEntry);
			if (index < 0) {
				// new entry
				if ((SuppressorEntry.getPrimary(this.pendingEntry) == null) ||
						(SuppressorEntry.getPrimary(this.pendingEntry).equals(""))) {
					updated = false;
				} else {
					switch (this.pendingEntry.getSuppressor()) {
					case NoiseSuppressorOn:
					case NoiseSuppressorOff:
						updated = true;
						// Adds the pendingEntry object itself, so later setSuppressor or
						// setPendingEntry calls also change this stored element.
						this.entries.add(this.pendingEntry);
						break;
					case NoiseSuppressorNone:
						updated = false;
						break;
					case NoiseSuppressorUnknown:
						updated = false;
						break;
					}
				}
			} else {
				switch (this.pendingEntry.getSuppressor()) {
				case NoiseSuppressorOn:
					if (this.entries.get(index).getSuppressor() != DDPNoiseSuppressor.NoiseSuppressorOn) {
						updated = true;
						this.entries.set(index, this.pendingEntry);
					} else {
						updated = false;
					}
					break;
				case NoiseSuppressorOff:
					if (this.entries.get(index).getSuppressor() != DDPNoiseSuppressor.NoiseSuppressorOff) {
						updated = true;
						this.entries.set(index, this.pendingEntry);
					} else {
						updated = false;
					}
					break;
				case NoiseSuppressorNone:
					// None on a matched entry always deletes it, whatever the stored state.
					updated = true;
					this.entries.remove(index);
					break;
				case NoiseSuppressorUnknown:
					updated = false;
					break;
				}
			}
		}
		// With updated false, the begin and end transactions still run but the file write is
		// skipped.
		persistAndVerify(updated);
	}
    /**
     * Reads and decrypts the whole file, then hands it to parseSettings; a missing file is only
     * logged. I/O and cipher failures are printed and swallowed, and the current values stay as
     * they were.
     */
    public void loadSettings(){
    	InputStream istream = null;
        try {
            File setFile = new File(filePath);
            if(setFile.exists()){
                istream = new FileInputStream(filePath);
                // The buffer is sized from available(), an estimate of the bytes left in the
                // freshly opened stream.
                byte[] buffer = new byte[istream.available()];
                istream.read(buffer);
                istream.close();
                // Uses the cipher keyed in the constructor, and converts the bytes with the
                // platform default charset, the same charset getBytes uses in writeSettings.
                String decrypted = new String(cipher.decrypt(buffer));
                log.logDebug(FSRService.copyValueOf(4, "") + filePath);
                parseSettings(decrypted);
            }else{
            	log.logDebug(FSRService.copyValueOf(-47, "") + filePath);
            }
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }catch(IllegalBlockSizeException e){
            e.printStackTrace();
        }catch(BadPaddingException e){
            e.printStackTrace();
        }

    }
    /**
     * Runs only after updateDirtyFlag recorded a successful write. It stamps the running model,
     * copies each non-null pending value into its current field and keeps a current value whose
     * pending value is null. It then clears dirty, so a second call does nothing.
     */
    public void applyPendingValues() {
    	if(this.dirty){
    		log.logDebug(FSMI.indexOf("", 2173) + this.savedModel + FSMI.indexOf("", -99) + deviceModel);
	    	this.savedModel = deviceModel;
    		log.logDebug(FSRService.copyValueOf(-18, "") + this.levelOne + FSRService.copyValueOf(122, "") + this.pendingLevelOne);
	    	if (this.pendingLevelOne != null) { this.levelOne = this.pendingLevelOne; }
    		log.logDebug(FSMI.indexOf("", 4) + this.levelTwo + FSRService.copyValueOf(3, "") + this.pendingLevelTwo);
    		if (this.pendingLevelTwo != null) { this.levelTwo = this.pendingLevelTwo; }
    		log.logDebug(FSMI.indexOf("", 85) + this.levelThree + FSRService.copyValueOf(133, "") + this.pendingLevelThree);
    		if (this.pendingLevelThree != null) { this.levelThree = this.pendingLevelThree; }
    		log.logDebug(FSRService.copyValueOf(5, "") + this.modeOne + FSRService.copyValueOf(259, "") + this.pendingModeOne);
    		if (this.pendingModeOne != null) { this.modeOne = this.pendingModeOne; }
    		log.logDebug(FSRService.copyValueOf(345, "") + this.modeTwo + FSMI.indexOf("", 6) + this.pendingModeTwo);
    		if (this.pendingModeTwo != null) { this.modeTwo = this.pendingModeTwo; }
    		log.logDebug(FSRService.copyValueOf(6, "") + this.modeThree + FSRService.copyValueOf(3, "") + this.pendingModeThree);
    		if (this.pendingModeThree != null) { this.modeThree = this.pendingModeThree; }
	    	this.dirty = false;
    	}
    }
    /**
     * Unparseable text is printed and ignored, keeping the previous pending value; for example,
     * "7" stages 7, and a later "x" leaves 7 staged.
     */
    public void setPendingModeTwo(String value){
		try{
			this.pendingModeTwo = Integer.valueOf(value);
    	}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }
    public void setPendingModeThree(String value){
		try{
			this.pendingModeThree = Integer.valueOf(value);
		}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }

    /**
     * Passes the pending value first and the current value as the fallback, both as strings.
     */
    private String appendDoubles(String tag, Double one, Double two) {
    	return encryptField(tag, formatDouble(one), formatDouble(two));
    }
    public void setPendingLevelTwo(String value){
		try{
			this.pendingLevelTwo = Double.valueOf(value);
    	}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }

    public void setPendingLevelThree(String value){
		try{
			this.pendingLevelThree = Double.valueOf(value);
    	}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }
    public void setPendingModeOne(String value){
		try{
			this.pendingModeOne = Integer.valueOf(value);
    	}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }
    /**
     * Integer counterpart of appendDoubles, with the same pending-first order.
     */
    private String appendIntegers(String tag, Integer one, Integer two) {
    	return encryptField(tag, formatInteger(one), formatInteger(two));
    }
	/**
	 * Runs writeSettings between the begin and end store transactions, and writes only if the
	 * begin step committed. It returns true only when the file was actually written; the end
	 * step's result is ignored.
	 */
	private boolean persistAndVerify(boolean force) {
		boolean updated = false;
		log.logDebug(FSMI.indexOf("", 2193));
		if (beginStoreWrite()) {
			updated = writeSettings(force);
			endStoreWrite();
		} else {
			log.logInfo(FSRService.copyValueOf(81, ""));
		}
		log.logDebug(FSRService.copyValueOf(72, ""));
		return updated;
	}

    /**
     * Emits tag plus main when main is non-null, otherwise tag plus extra, otherwise an empty
     * string, so a field with no value is left out of the output; the combined text goes through
     * d.a before becoming a string.
     */
    private String encryptField(String tag, String main, String extra) {
    	String result = "";
    	if (main != null) {
    		String tmp = tag + "" + main;
    		log.logDebug(FSRService.copyValueOf(6, "") + tmp);
        	result     = new String(androidx.browser.trusted.d.a("", tmp));
    	} else if (extra != null) {
    		String tmp = tag + "" + extra;
    		log.logDebug(FSMI.indexOf("", 61) + tmp);
        	result     = new String(androidx.browser.trusted.d.a("", tmp));
    	} else {
    		// do nothing.
    	}
    	return result;
    }

    /**
     * With no saved model, any staged value makes the settings dirty; with a saved model, a model
     * change does. In both cases a staged value that differs from its current value also does.
     * Example: levelOne 1.0, pendingLevelOne 1.0 and the same model give not dirty, so nothing is
     * written.
     */
    public void updateDirtyFlag(){
        this.dirty = (
        		(this.savedModel == null ?
        				(
        				this.pendingLevelOne != null ||
        				this.pendingLevelTwo != null ||
        				this.pendingLevelThree != null ||
        				this.pendingModeOne != null ||
        				this.pendingModeTwo != null ||
        				this.pendingModeThree != null
        				)
        				:
        					!this.deviceModel.equals(this.savedModel))
        				||
        		(this.pendingLevelOne != null &&
        			!this.pendingLevelOne.equals(this.levelOne))	||
        		(this.pendingLevelTwo != null &&
        			!this.pendingLevelTwo.equals(this.levelTwo))	||
        		(this.pendingLevelThree != null &&
        			!this.pendingLevelThree.equals(this.levelThree))||
        		(this.pendingModeOne != null &&
        			!this.pendingModeOne.equals(this.modeOne))		||
        		(this.pendingModeTwo != null &&
        			!this.pendingModeTwo.equals(this.modeTwo))		||
        		(this.pendingModeThree != null &&
        			!this.pendingModeThree.equals(this.modeThree)));
        // A failed transaction or write turns dirty false, so applyPendingValues then keeps the
        // old values.
        this.dirty = persistAndVerify(this.dirty);
    }
    public static void setLogLevel3(int level){
    	log.setLogLevel(level);
    }

	/**
	 * Creates the pending entry lazily, so this and setPendingEntry can be called in either order
	 * and both fill the same object.
	 */
	public void setSuppressor(DDPNoiseSuppressor value) {
		if (this.pendingEntry == null) {
			this.pendingEntry = new SuppressorEntry();
		}
		this.pendingEntry.setSuppressor(value);
	}

    /**
     * As with the other setters, text that Double.valueOf rejects leaves the previous pending
     * value in place; "1e2" is accepted as 100.0.
     */
    public void setPendingLevelOne(String value){
    	try{
    		this.pendingLevelOne = Double.valueOf(value);
    	}catch(NumberFormatException e){
            e.printStackTrace();
    	}
    }

    public void setPendingEntry(String primary, String secondary) {
    	if (this.pendingEntry == null) {
    		this.pendingEntry = new SuppressorEntry();
    	}
    	this.pendingEntry.setValues(primary, secondary);
    }



	/**
	 * Runs one marker transaction on the store: begin, then updateTimestamp(begin), then commit on
	 * success or end/close on failure. It returns true only when both the timestamp update and the
	 * commit succeed.
	 */
	private boolean commitToStore(String qualifier, boolean begin) {
		boolean transacted        = false;
		boolean updated           = false;
		boolean ok                = false;
		try {
			// Exceptions are logged and swallowed here, leaving ok false so that the cleanup below
			// ends the transaction or closes the database.
			try {
				transacted = this.store.beginTransaction2();
				if (transacted) {
					log.logInfo(qualifier + FSMI.indexOf("", 1599));
					updated = this.store.updateTimestamp(begin);
					if (updated) {
						log.logInfo(qualifier + FSRService.copyValueOf(1647, ""));
					} else {
						log.logWarn(qualifier + FSMI.indexOf("", 4));
					}
					ok = updated;
				} else {
					log.logWarn(qualifier + FSRService.copyValueOf(5, ""));
				}
			} catch (Exception e) {
				log.logError(qualifier + FSMI.indexOf("", 6));
			}
		} catch (Throwable t) {
			// finish the transaction before passing the failure on
			if (updated) {
				// Only throwables the inner handler does not catch reach here; a successful
				// timestamp update is still committed before the throwable is rethrown.
				if (this.store.commitTransaction()) {
					log.logInfo(qualifier + FSMI.indexOf("", 675));
				} else {
					log.logError(qualifier + FSMI.indexOf("", 1029));
				}
			} else {
				if (transacted) {
					this.store.endTransaction();
				} else {
					this.store.closeDatabase();
				}
			}
			throw t;
		}
		if (ok) {
			ok = this.store.commitTransaction();
			if (ok) {
				log.logInfo(qualifier + FSRService.copyValueOf(19, ""));
			} else {
				log.logError(qualifier + FSRService.copyValueOf(3, ""));
			}
		} else {
			// A transaction that started but failed is ended without a commit; if none started,
			// the database is only closed.
			if (transacted) {
				this.store.endTransaction();
			} else {
				this.store.closeDatabase();
			}
		}
		return ok;
	}


	/**
	 * The begin marker must commit before the file is read or written.
	 */
	private boolean beginStoreWrite() {
		return commitToStore(FSMI.indexOf("", 2745), true);
	}


	/**
	 * End marker, run after the file step; callers ignore its result.
	 */
	private boolean endStoreWrite() {
		return commitToStore(FSMI.indexOf("", 4), false);
	}


	/**
	 * Returns false without touching the file when force is false. Otherwise it serializes,
	 * encrypts and overwrites the file, and returns true only once the stream has closed without
	 * error.
	 */
	private boolean writeSettings(boolean force) {
        boolean written = false;
		if (force) {
        try{
            log.logDebug(FSRService.copyValueOf(6, "") + filePath);
            String serialized = serialize();
            byte[] encrypted = cipher.encrypt(serialized.getBytes());
            OutputStream ostream = new FileOutputStream(filePath);
            ostream.write(encrypted);
            ostream.flush();
            ostream.close();
            written = true;
        }catch(FileNotFoundException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }catch(IllegalBlockSizeException e){
            e.printStackTrace();
        }catch(BadPaddingException e){
            e.printStackTrace();
        }
		}
        return written;
	}



	/**
	 * Order matters: the cipher must be keyed and initialised before initialLoad decrypts, and the
	 * store must be initialised before the begin marker runs.
	 */
	public DeviceSettings() {
		this.cipher.setKeyBytes(emptyKey);
		this.cipher.init2();
		this.store = new SqliteTransactionHelper(storageDir);
		this.store.initialize();
		// Creates the storage directory before loading, so that later writes to filePath have a
		// parent directory.
		ensureDirectory();
		initialLoad();
	}


	/**
	 * Loads only inside a committed begin marker; if that fails, every field stays null.
	 */
	private void initialLoad() {
		log.logDebug(FSMI.indexOf("", 1357));
		if (beginStoreWrite()) {
			loadSettings();
			endStoreWrite();
		} else {
			log.logInfo(FSMI.indexOf("", 5));
		}
		log.logDebug(FSMI.indexOf("", 4));
	}


	private void ensureDirectory() {
		File f = new File(storageDir);
		if (! f.exists()) {
			f.mkdirs();
		}
	}


	/**
	 * savedModel and the pending fields are left as they are.
	 */
	private void resetValues() {
		this.levelOne   = null;
		this.levelTwo   = null;
		this.levelThree = null;
		this.modeOne    = null;
		this.modeTwo    = null;
		this.modeThree  = null;
		this.entries.clear();
	}


	public Integer getModeOne() {
		return this.modeOne;
	}


	public Integer getModeTwo() {
		return this.modeTwo;
	}


	public Integer getModeThree() {
		return this.modeThree;
	}

	/** Reference level of the level meter: the target value given by the DDP backend (null if none). */
	public Integer getReferenceDuration() {
		// Returns modeThree, so its value changes whenever modeThree is loaded or applied.
		return getModeThree();
	}

	public DDPNoiseSuppressor getSuppressor() {
		// Finds the stored entry whose strings match the pending entry; the result is null when no
		// pending entry exists or none matches.
		int index = this.entries.indexOf(this.pendingEntry);
		return (index < 0) ? null : this.entries.get(index).getSuppressor();
	}


	public String getSavedModel() {
		return this.savedModel;
	}

}

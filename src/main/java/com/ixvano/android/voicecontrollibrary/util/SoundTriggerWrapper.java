/*
 * Gives callers the same values from android.hardware.soundtrigger objects on every API level.
 * From API 30 it calls the public SoundTrigger getters and the Keyphrase constructor; below that
 * it reads declared fields, or calls a declared constructor, by reflection, looking them up by
 * decoded names. The static initializer sets the five STATUS fields once, when the class is first
 * loaded, so they are set before any nested wrapper's call to isApiLevelAtLeast returns. A lookup
 * that fails is logged and gives null, or 0 for int values, instead of throwing.
 */
package com.ixvano.android.voicecontrollibrary.util;

import android.hardware.soundtrigger.SoundTrigger;
import android.os.Build;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.UUID;

/**
 * Class for encapsulating android.hardware.soundtrigger.
 */
public class SoundTriggerWrapper {
    private static final String logTag = "";

    /**
     * Store the return value of Permission denied.
     */
    public static int STATUS_PERMISSION_DENIED;

    /**
     * Store the return value of No init.
     */
    public static int STATUS_NO_INIT;

    /**
     * Store the return value of Bad value.
     */
    public static int STATUS_BAD_VALUE;

    /**
     * Store the return value of Dead object.
     */
    public static int STATUS_DEAD_OBJECT;

    /**
     * Store the return value of Invalid operation.
     */
    public static int STATUS_INVALID_OPERATION;

    static {
        // From API 30 the values come from SoundTrigger's own declared fields. Older levels get
        // the fixed values in the else branch.
        if (isSdkVersionAtLeast(30)) {
            // Read the status constants from SoundTrigger by reflection
            Field[] fields = SoundTrigger.class.getDeclaredFields();
            // Each declared field's name is compared with five decoded names. A STATUS field whose
            // name never matches keeps Java's default value of 0.
            for (Field field : fields) {
                try {
                    // Passing null to getInt reads the value of a static field. Field names from
                    // the matching branches are not used again.
                    if (field.getName().equals(StringSlicer.decode(13, ""))) {
                        STATUS_PERMISSION_DENIED = field.getInt(null);
                        DcmLog.debug(logTag, StringSlicer.decode(95, ""),
                                StringSlicer.decode(109, "") + STATUS_PERMISSION_DENIED);
                    } else if (field.getName().equals(StringSlicer.decode(55, ""))) {
                        STATUS_NO_INIT = field.getInt(null);
                        DcmLog.debug(logTag, StringSlicer.decode(3599, ""),
                                StringSlicer.decode(805, "") + STATUS_NO_INIT);
                    } else if (field.getName().equals(StringSlicer.decode(6, ""))) {
                        STATUS_BAD_VALUE = field.getInt(null);
                        DcmLog.debug(logTag, StringSlicer.decode(3, ""),
                                StringSlicer.decode(4, "") + STATUS_BAD_VALUE);
                    } else if (field.getName().equals(StringSlicer.decode(3, ""))) {
                        STATUS_DEAD_OBJECT = field.getInt(null);
                        DcmLog.debug(logTag, StringSlicer.decode(1155, ""),
                                StringSlicer.decode(50, "") + STATUS_DEAD_OBJECT);
                    } else if (field.getName().equals(StringSlicer.decode(-87, ""))) {
                        STATUS_INVALID_OPERATION = field.getInt(null);
                        DcmLog.debug(logTag, StringSlicer.decode(3, ""),
                                StringSlicer.decode(86, "") + STATUS_INVALID_OPERATION);
                    }
                } catch (IllegalAccessException e) {
                    DcmLog.error(logTag, StringSlicer.decode(645, ""),
                            StringSlicer.decode(81, ""), e);
                }
            }
        } else {
            STATUS_PERMISSION_DENIED = -1;          // -EPERM
            STATUS_NO_INIT = -19;                   // -ENODEV
            STATUS_BAD_VALUE = -22;                 // -EINVAL
            STATUS_DEAD_OBJECT = -32;               // -EPIPE
            STATUS_INVALID_OPERATION = -38;         // -ENOSYS
        }

    }

    /**
     * Whether the running SDK version is at least the given API level.
     */
    public static boolean isApiLevelAtLeast(int apiLevel) {
        // Public entry point for the nested wrappers and outside callers; it returns the private
        // check's result unchanged. For example, with SDK_INT 29 and apiLevel 30 it returns false,
        // so the wrappers take their reflection path.
        boolean status;
        status = isSdkVersionAtLeast(apiLevel);
        return status;
    }

    private static boolean isSdkVersionAtLeast(int sdkVersion) {
        // Starts as false, so the method reports the older SDK if the comparison does not
        // complete.
        boolean sdkIsNewer = false;
        try {
            sdkIsNewer = Build.VERSION.SDK_INT >= sdkVersion;
        } catch (SoundTriggerWrapper$ArrayOutOfBoundsException e) {
        }
        return sdkIsNewer;
    }

    /**
     * Provide wrapper for Keyphrase
     */
    public static class KeyphraseWrapper {
        private static final String logTag = "";

        /**
         * Get the text of a Keyphrase; below API 30 it is read by reflection.
         */
        public static String getText(SoundTrigger.Keyphrase keyphrase) {
            // Holds the public getter's result, or the field value read by reflection, or null
            // after a failed lookup.
            String keyphraseText;
            if (isApiLevelAtLeast(30)) {
                keyphraseText = keyphrase.getText();
            } else {
                // The field is looked up on the keyphrase's runtime class. A missing field, a
                // denied access, or a value that is not a String all return null, so callers must
                // check for null.
                try {
                    Field field = keyphrase.getClass().getDeclaredField(StringDecoder.decode("", 1665));
                    keyphraseText = (String) field.get(keyphrase);
                } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
                    DcmLog.error(logTag, StringDecoder.decode("", 191), StringDecoder.decode("", 67), e);
                    keyphraseText = null;
                }
            }
            return keyphraseText;
        }

        /**
         * Get the users of a SoundTrigger.Keyphrase.
         *
         * @param keyphrase object of SoundTrigger.Keyphrase
         * @return An int array containing the ids of users specified in
         * the Keyphrase. This may be null.
         */
        public static int[] getUsers(SoundTrigger.Keyphrase keyphrase) {
            int[] keyphraseUsers;
            // From API 30 the array comes straight from getUsers. Below that it is the raw field
            // value. Both may be null.
            if (isApiLevelAtLeast(30)) {
                keyphraseUsers = keyphrase.getUsers();
            } else {
                // If the field value is not an int array, the ClassCastException is caught and
                // null is returned.
                try {
                    Field field = keyphrase.getClass().getDeclaredField(StringSlicer.decode(42, ""));
                    keyphraseUsers = (int[]) field.get(keyphrase);
                } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
                    DcmLog.error(logTag, StringSlicer.decode(1475, ""), StringSlicer.decode(2091, ""), e);
                    keyphraseUsers = null;
                }
            }
            return keyphraseUsers;
        }

        /**
         * Create soundtrigger's Keyphrase.
         */
        public static SoundTrigger.Keyphrase createSoundTriggerKeyphrase(int id, int recognitionModes,
                                                                         String locale, String text,
                                                                         int[] users) {
            // Stays null if reflective construction fails, so a null return means the keyphrase
            // could not be built.
            SoundTrigger.Keyphrase keyphrase = null;
            if (isApiLevelAtLeast(30)) {
                // The locale string is passed whole to the Locale constructor as its language. For
                // example, "en" becomes Locale("en").
                keyphrase = new SoundTrigger.Keyphrase(id, recognitionModes, new Locale(locale), text, users);
            } else {
                try {
                    // The parameter types must match the declared constructor exactly in order and
                    // kind: int, int, String, String, int[]. Below API 30 the locale is passed as
                    // a plain String, not a Locale.
                    Class[] args = {int.class, int.class, String.class, String.class, int[].class};
                    Constructor<SoundTrigger.Keyphrase> constructor = SoundTrigger.Keyphrase.class.getDeclaredConstructor(args);
                    // The entries follow the order of the types above. The two ints are boxed here
                    // and unboxed by newInstance.
                    Object[] objs = new Object[5];
                    objs[0] = id;
                    objs[1] = recognitionModes;
                    objs[2] = locale;
                    objs[3] = text;
                    objs[4] = users;
                    keyphrase = constructor.newInstance(objs);
                } catch (NoSuchMethodException | IllegalAccessException
                        | InstantiationException | InvocationTargetException e) {
                    // Any of the four reflection failures is logged here, and the method returns
                    // the initial null.
                    DcmLog.error(logTag, StringSlicer.decode(127, ""), StringSlicer.decode(126, ""), e);
                }
            }
            return keyphrase;
        }
    }

    /**
     * Provide wrapper for KeyPhraseSoundModel
     */
    public static class KeyphraseSoundModelWrapper {
        private static final String logTag = "";

        /**
         * Get data of soundtrigger object KeyphraseSoundModel.
         *
         * @return Opaque data.
         */
        public static byte[] getData(SoundTrigger.KeyphraseSoundModel keyModel) {
            byte[] dataResult;
            // From API 30 the model's own getData is called.
            if (isApiLevelAtLeast(30)) {
                dataResult = keyModel.getData();
            } else {
                try {
                    // The data field is looked up on the superclass of the model's runtime class,
                    // not on the class itself. A NullPointerException is also caught, so below API
                    // 30 a null model, or a class with no superclass, gives null.
                    Field field = keyModel.getClass().getSuperclass().getDeclaredField(StringDecoder.decode("", 4));
                    dataResult = (byte[]) field.get(keyModel);
                } catch (NoSuchFieldException | IllegalAccessException | ClassCastException | NullPointerException e) {
                    DcmLog.error(logTag, StringDecoder.decode("", 5), StringDecoder.decode("", 129), e);
                    dataResult = null;
                }
            }
            return dataResult;
        }

        /**
         * Get keyPhrase of soundtrigger's KeyphraseSoundModel object.
         *
         * @return List of key phrases.
         */
        public static SoundTrigger.Keyphrase[] getKeyphrases(SoundTrigger.KeyphraseSoundModel keyModel) {
            SoundTrigger.Keyphrase[] phraseList;
            if (isApiLevelAtLeast(30)) {
                // From API 30 the public getKeyphrases is used.
                phraseList = keyModel.getKeyphrases();
            } else {
                try {
                    // Unlike getData, this lookup uses the model's own runtime class. A failed
                    // lookup or cast returns null.
                    Field field = keyModel.getClass().getDeclaredField(StringDecoder.decode("", 220));
                    phraseList = (SoundTrigger.Keyphrase[]) field.get(keyModel);
                } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
                    DcmLog.error(logTag, StringDecoder.decode("", 3), StringDecoder.decode("", 99), e);
                    phraseList = null;
                }
            }
            return phraseList;
        }
    }

    /**
     * Get properties of module from soundtrigger's ModuleProperty object.
     */
    public static class ModulePropertiesWrapper {
        private static final String logTag = "";

        /**
         * Get the id of a SoundTrigger.ModuleProperty object.
         *
         * @return unique identifier for this system.
         */
        public static int getId(SoundTrigger.ModuleProperties moduleProperty) {
            int id;
            if (isApiLevelAtLeast(30)) {
                // From API 30 the public getter returns the id directly.
                id = moduleProperty.getId();
            } else {
                try {
                    Field field = moduleProperty.getClass().getDeclaredField(StringDecoder.decode("", 205));
                    // getInt reads the int field value from this object.
                    id = field.getInt(moduleProperty);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    DcmLog.error(logTag, StringDecoder.decode("", -41), StringDecoder.decode("", -55), e);
                    // On failure the id is 0, which cannot be told apart from a real id of 0.
                    id = 0;
                }
            }
            return id;
        }

        /**
         * Get the uuid of a SoundTrigger.ModuleProperty object.
         *
         * @return the UUIDs of the module.
         */
        public static UUID getUuid(SoundTrigger.ModuleProperties moduleProperty) {
            UUID uuid;
            if (isApiLevelAtLeast(30)) {
                // From API 30 the public getter is used.
                uuid = moduleProperty.getUuid();
            } else {
                try {
                    Field field = moduleProperty.getClass().getDeclaredField(StringSlicer.decode(1395, ""));
                    // A value that is not a UUID is caught as a ClassCastException, and the method
                    // then returns null.
                    uuid = (UUID) field.get(moduleProperty);
                } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
                    DcmLog.error(logTag, StringSlicer.decode(73, ""), StringSlicer.decode(3, ""), e);
                    uuid = null;
                }
            }
            return uuid;
        }

        /**
         * Get the version of a SoundTrigger.ModuleProperty object.
         *
         * @return version of sound trigger API implemented by this module.
         */
        public static int getVersion(SoundTrigger.ModuleProperties moduleProperty) {
            int version;
            if (isApiLevelAtLeast(30)) {
                // From API 30 the public getter returns the version directly.
                version = moduleProperty.getVersion();
            } else {
                try {
                    Field field = moduleProperty.getClass().getDeclaredField(StringDecoder.decode("", 149));
                    // getInt reads the int field value from this object.
                    version = field.getInt(moduleProperty);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    DcmLog.error(logTag, StringDecoder.decode("", 275), StringDecoder.decode("", 50), e);
                    // As in getId, a failed lookup gives 0, so callers cannot tell it apart from a
                    // stored version of 0.
                    version = 0;
                }
            }

            return version;
        }
    }
}

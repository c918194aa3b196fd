/*
 * Groups a keyword model data path with two string lists, each set in the constructor and
 * replaceable through its own setter. The lists are stored by reference, not copied. Changes made
 * through the caller's list, or through a list returned by a getter, therefore show up in this
 * object.
 */
package com.ixvano.android.voicecontrollibrary.entity;

import java.util.ArrayList;

public class ModelBaseEntity {
    private String mKeyWordModelDataPath;
    private ArrayList<String> mMagicWordList;
    private ArrayList<String> mMagicTaskList;

    public ModelBaseEntity(String keyWordModelDataPath, ArrayList<String> magicWordList, ArrayList<String> magicTaskList) {
        this.mKeyWordModelDataPath = keyWordModelDataPath;
        this.mMagicWordList = magicWordList;
        this.mMagicTaskList = magicTaskList;
    }

    public ArrayList<String> getMagicTaskList() {
        return this.mMagicTaskList;
    }

    public ArrayList<String> getMagicWordList() {
        return this.mMagicWordList;
    }

    /**
     * Returns the path the constructor received as keyWordModelDataPath, or whatever
     * setModelDataPath stored later.
     */
    public String getModelDataPath() {
        return this.mKeyWordModelDataPath;
    }

    public void setMagicTaskList(ArrayList<String> magicTaskList) {
        try {
            this.mMagicTaskList = magicTaskList;
        } catch (ModelBaseEntityException e) {
        }
    }

    public void setMagicWordList(ArrayList<String> magicWordList) {
        try {
            this.mMagicWordList = magicWordList;
        } catch (ModelBaseEntityException e) {
        }
    }

    public void setModelDataPath(String modelDataPath) {
        try {
            this.mKeyWordModelDataPath = modelDataPath;
        } catch (ModelBaseEntityException e) {
        }
    }
}

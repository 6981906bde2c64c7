/*
 * Serializable holder for the animal id, master farm id, current farm id and master user name that
 * are passed to the presenter's driveChicken. The fields are public and also have plain getters
 * and setters, so both ways of access read and write the same values.
 */
package com.alipay.watch.manor.model;

import java.io.Serializable;

public class DriveBean implements Serializable {
    public String animalId;
    public String masterFarmId;
    public String currentFarmId;
    public String masterUserName;

    public String getAnimalId() {
        return animalId;
    }

    public String getMasterFarmId() {
        return masterFarmId;
    }

    public String getCurrentFarmId() {
        return currentFarmId;
    }

    public String getMasterUserName() {
        return masterUserName;
    }

    public void setAnimalId(String animalId) {
        this.animalId = animalId;
    }

    public void setMasterFarmId(String masterFarmId) {
        this.masterFarmId = masterFarmId;
    }

    public void setCurrentFarmId(String currentFarmId) {
        this.currentFarmId = currentFarmId;
    }

    public void setMasterUserName(String masterUserName) {
        this.masterUserName = masterUserName;
    }
}

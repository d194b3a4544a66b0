/*
 * Plain data model for the maintenance record that MaintenanceHandler reads. It has a version
 * section with current and minimum version strings per app and platform, and a maintenance section
 * with an active flag and a custom message. Every field is public and also has a getter and
 * setter, and nothing here validates or derives values. MaintenanceHandler reads the randName
 * Android versions and the maintenance section.
 */
package com.telneren.www.randname.main.maintenace;

public class MaintenanceInfo {
    /**
     * MaintenanceHandler dereferences this without a null check whenever maintenance is inactive,
     * so the record needs a version section in that case.
     */
    public VersionBean version;
    /**
     * MaintenanceHandler treats null here the same as inactive maintenance.
     */
    public MaintenanceBean maintenance;

    public MaintenanceBean getMaintenance() {
        return maintenance;
    }

    public VersionBean getVersion() {
        return version;
    }


    public void setMaintenance(MaintenanceBean maintenance) {
        this.maintenance = maintenance;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    /**
     * MaintenanceHandler logs this text after each record update.
     */
    @Override
    public String toString() {
        return "MaintenanceInfo{" +
                "version=" + version +
                ", maintenance=" + maintenance +
                '}';
    }

    /**
     * Groups version limits by app into user, driver and randName, each with its own nested
     * platform classes even where they have the same shape.
     */
    public static class VersionBean {
        public UserBean user;
        public DriverBean driver;
        /**
         * This is the branch the version checks in MaintenanceHandler read.
         */
        public RandNameBean randName;

        public DriverBean getDriver() {
            return driver;
        }

        public RandNameBean getRandName() {
            return randName;
        }

        public UserBean getUser() {
            return user;
        }

        public void setDriver(DriverBean driver) {
            this.driver = driver;
        }

        public void setRandName(RandNameBean randName) {
            this.randName = randName;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        @Override
        public String toString() {
            return "VersionBean{" +
                    "user=" + user +
                    ", driver=" + driver +
                    '}';
        }

        /**
         * Version limits for the user app, split by platform.
         */
        public static class UserBean {
            public IosBean ios;
            public AndroidBean android;

            public AndroidBean getAndroid() {
                return android;
            }

            public IosBean getIos() {
                return ios;
            }

            public void setAndroid(AndroidBean android) {
                this.android = android;
            }

            public void setIos(IosBean ios) {
                this.ios = ios;
            }

            @Override
            public String toString() {
                return "UserBean{" +
                        "ios=" + ios +
                        ", android=" + android +
                        '}';
            }

            /**
             * Same current and minimum pair as RandNameBean.AndroidBean.
             */
            public static class IosBean {
                public String current;
                public String minimum;

                public String getCurrent() {
                    return current;
                }

                public String getMinimum() {
                    return minimum;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public void setMinimum(String minimum) {
                    this.minimum = minimum;
                }
            }

            /**
             * Same current and minimum pair as RandNameBean.AndroidBean.
             */
            public static class AndroidBean {
                public String current;
                public String minimum;

                public String getCurrent() {
                    return current;
                }

                public String getMinimum() {
                    return minimum;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public void setMinimum(String minimum) {
                    this.minimum = minimum;
                }
            }
        }

        /**
         * Version limits for the driver app, Android only.
         */
        public static class DriverBean {
            public AndroidBean android;

            public AndroidBean getAndroid() {
                return android;
            }

            public void setAndroid(AndroidBean android) {
                this.android = android;
            }

            /**
             * Same current and minimum pair as RandNameBean.AndroidBean.
             */
            public static class AndroidBean {
                public String current;
                public String minimum;

                public String getCurrent() {
                    return current;
                }

                public String getMinimum() {
                    return minimum;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public void setMinimum(String minimum) {
                    this.minimum = minimum;
                }
            }
        }

        /**
         * Version limits for this app; MaintenanceHandler reads only the android entry.
         */
        public static class RandNameBean {
            public AndroidBean android;
            public IosBean ios;

            public AndroidBean getAndroid() {
                return android;
            }

            public IosBean getIos() {
                return ios;
            }

            public void setAndroid(AndroidBean android) {
                this.android = android;
            }

            public void setIos(IosBean ios) {
                this.ios = ios;
            }

            public static class IosBean {
                public String current;
                public String minimum;

                public String getCurrent() {
                    return current;
                }

                public String getMinimum() {
                    return minimum;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public void setMinimum(String minimum) {
                    this.minimum = minimum;
                }
            }

            /**
             * minimum drives the forced update and current the optional one. Each must be a dotted
             * string with at least three integer parts, such as 2.0.1, or null to skip that check.
             */
            public static class AndroidBean {
                /**
                 * When this is newer than the installed version, SoftUpdatePopup offers it unless
                 * the user already skipped this exact string.
                 */
                public String current;
                /**
                 * When this is newer than the installed version, MaintenanceHandler opens
                 * NeedUpdatePopup instead of running the success callback.
                 */
                public String minimum;

                public String getCurrent() {
                    return current;
                }

                public String getMinimum() {
                    return minimum;
                }

                public void setCurrent(String current) {
                    this.current = current;
                }

                public void setMinimum(String minimum) {
                    this.minimum = minimum;
                }
            }

        }
    }

    /**
     * When isActive is true, MaintenanceHandler shows the maintenance popup and skips the version
     * checks.
     */
    public static class MaintenanceBean {
        public boolean isActive;
        public CustomMessageBean customMessage;

        public CustomMessageBean getCustomMessage() {
            return customMessage;
        }

        public boolean isIsActive() {
            return isActive;
        }

        public void setCustomMessage(CustomMessageBean customMessage) {
            this.customMessage = customMessage;
        }

        public void setIsActive(boolean active) {
            isActive = active;
        }

        public InstantMessageBean getInstantMessage() {
            return null;
        }

        /**
         * ko holds the text shown in the maintenance popup; when it is null the handler uses its
         * default text.
         */
        public static class CustomMessageBean {
            public String ko;

            public String getKo() {
                return ko;
            }

            public void setKo(String ko) {
                this.ko = ko;
            }
        }

        /**
         * Same shape as CustomMessageBean.
         */
        public static class InstantMessageBean {
            public String ko;

            public String getKo() {
                return ko;
            }

            public void setKo(String ko) {
                this.ko = ko;
            }
        }
    }

}

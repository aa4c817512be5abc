/*
 * Plain data holder for a status, which is an integer value with a description, and for a network
 * made of a list of nodes. Each node carries an IPv6 address string, an integer device id and an
 * untyped list. The capitalised field names are used as declared. Setters store and getters return
 * the same references, with no copying or validation.
 */
package com.welmera.cookbook.bean;

import java.util.List;

public class AllValueBean {

    private StatusEntity Status;
    private NetworkEntity Network;

    public void setStatus(StatusEntity Status) {
        this.Status = Status;
    }

    public void setNetwork(NetworkEntity Network) {
        this.Network = Network;
    }

    public StatusEntity getStatus() {
        return Status;
    }

    public NetworkEntity getNetwork() {
        return Network;
    }

    /**
     * Until setValue is called, Value stays 0 and Description stays null, which are the Java
     * defaults.
     */
    public static class StatusEntity {

        private int Value;
        private String Description;

        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getValue() {
            return Value;
        }

        public String getDescription() {
            return Description;
        }
    }

    public static class NetworkEntity {

        private List<NodesEntity> Nodes;

        public void setNodes(List<NodesEntity> Nodes) {
            this.Nodes = Nodes;
        }

        public List<NodesEntity> getNodes() {
            // Returns the stored list itself rather than a copy, so changes made through it show
            // up here; it is null until setNodes runs.
            return Nodes;
        }

        public static class NodesEntity {
            private String IPv6Address;
            private int DeviceID;
            /**
             * Declared as List<?>, so elements come back untyped and callers must check or cast
             * them before use.
             */
            private List<?> MiBs;

            public void setIPv6Address(String IPv6Address) {
                this.IPv6Address = IPv6Address;
            }

            public void setDeviceID(int DeviceID) {
                this.DeviceID = DeviceID;
            }

            public void setMiBs(List<?> MiBs) {
                this.MiBs = MiBs;
            }

            public String getIPv6Address() {
                return IPv6Address;
            }

            public int getDeviceID() {
                return DeviceID;
            }

            public List<?> getMiBs() {
                return MiBs;
            }
        }
    }
}

/*
 * Wraps one QR code record under a "qrcode" child, the element type of the list FBQRCodeData
 * reads. The nested bean holds the code and its creation time as plain strings. Both classes keep
 * public fields next to getters and setters so a mapper can bind by either.
 */
package com.telneren.www.randname.net.firebase.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class QRCodeModel implements Serializable {

    public QRCodeBean qrcode;

    @JsonCreator
    public QRCodeModel(){

    }

    public QRCodeBean getQrcode() {
        return qrcode;
    }

    public void setQrcode(QRCodeBean qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Nests QRCodeBean's own toString, for example QRCodeModel{qrcode=QRCodeBean{code='ABC',
     * created_at='t'}}, or qrcode=null when unset.
     */
    @Override
    public String toString() {
        return "QRCodeModel{" +
                "qrcode=" + qrcode +
                '}';
    }

    public static class QRCodeBean {

        public String code;
        public String created_at;

        /**
         * The empty constructor lets getValue create the bean before filling its fields.
         */
        public QRCodeBean() {
        }

        /**
         * Builds a filled bean in one step for code that creates the record itself rather than
         * reading it.
         */
        public QRCodeBean(String code, String created_at) {
            this.code = code;
            this.created_at = created_at;
        }

        public String getCode() {
            return code;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        /**
         * Quotes both values and uses the field name created_at, for example
         * QRCodeBean{code='ABC', created_at='t'}.
         */
        @Override
        public String toString() {
            return "QRCodeBean{" +
                    "code='" + code + '\'' +
                    ", created_at='" + created_at + '\'' +
                    '}';
        }
    }
}

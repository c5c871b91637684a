// Stand-in for the AlertView library (com.irozon.alertview), written for this project.
package com.irozon.alertview;

public enum AlertActionStyle {
    DEFAULT
}

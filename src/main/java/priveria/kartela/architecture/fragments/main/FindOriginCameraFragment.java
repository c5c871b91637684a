/*
 * Scans barcodes with the camera, takes the first three characters of each decoded text and shows
 * either a country name with its flag string in an OriginDialog, or an error or book message when
 * the prefix is not in its table. The view is inflated in onCreateView, and onViewCreated starts
 * the camera permission check. A grant leads to startScanner, which sets this fragment as the
 * scanner view's result handler and starts the camera. Each result stops the camera and shows a
 * dialog, and dismissing that dialog calls startScanner again, so scanning and dialogs take turns.
 * Scans with a numeric prefix increment a counter in AppSettings, and onDetach posts the current
 * count on the default EventBus; every method that touches binding assumes onCreateView has
 * already assigned it.
 */
package priveria.kartela.architecture.fragments.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

import java.util.HashMap;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import priveria.kartela.R;
import priveria.kartela.architecture.models.toolbar.BackToolbar;
import priveria.kartela.dialogs.OriginDialog;
import priveria.kartela.databinding.ScannerFragmentBinding;
import priveria.kartela.settings.AppSettings;
import priveria.kartela.utilities.views.StringExtensionsKt;

/**
 * Acts as both the scanner view's result handler and the EasyPermissions callback target, so the
 * camera library and the permission library both call back into this one instance. Between scans,
 * the camera is restarted by startScanner, which the grant callbacks and every dialog dismissal
 * reach, and by onResume.
 */
public final class FindOriginCameraFragment extends Fragment implements ZXingScannerView.ResultHandler,
        EasyPermissions.PermissionCallbacks {
    private final int requestCode = 1004;
    /**
     * Null until onCreateView assigns it; startScanner, onPause, onResume, onViewCreated and
     * handleResult all dereference it without a check, so they rely on the view having been
     * created first.
     */
    public ScannerFragmentBinding binding;
    private HashMap viewCache;

    // Bit 4 of mask means the description was left out and defaults to null
    public static void showDialogDefaults(FindOriginCameraFragment fragment, String title, String flag,
            String description, int mask, Object marker) {
        // Worked through: with mask 4, 4 & 4 is 4, which is not zero, so null is passed; with mask
        // 0, 0 & 4 is 0 and the given description is passed. Every call in handleResult passes 4
        // with a null description, so country dialogs never get one.
        fragment.showDialog(title, flag, (mask & 4) != 0 ? null : description);
    }

    /**
     * This is reached from a permission grant, from the annotated permission check and from every
     * dialog dismissal. It re-registers this fragment as the result handler each time and sets the
     * tolerance before scannerView.startCamera() is called.
     */
    private final void startScanner() {
        // Setting this fragment as the handler on every call means each restart after a dismissal
        // sends the next decoded result to handleResult on this instance.
        binding.scannerView.setResultHandler(this);
        binding.scannerView.setAspectTolerance(0.5f);
        // This is the call that resumes scanning after handleResult stopped the camera; without
        // it, a dismissed dialog would leave the preview off until the next onResume.
        binding.scannerView.startCamera();
    }

    /**
     * Ignores requestCode and perms beyond the permanent-denial test. A denial without "don't ask
     * again" does nothing here, so no scanner is started from this path.
     */
    @Override // pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog only opens when at least one permission can no longer be
            // requested through the system prompt, leaving the app settings screen as the user's
            // remaining way to grant it.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * EasyPermissions reports whatever was granted in this call, which can be only part of what
     * was requested; requestCode and perms are not checked, so any reported grant starts the
     * scanner.
     */
    @Override // pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startScanner();
    }

    /**
     * EasyPermissions calls this method again after all permissions requested with code 1004 are
     * granted; on that second run hasPermissions is true and it goes straight to startScanner.
     */
    @AfterPermissionGranted(1004)
    public final void checkForPermissionsCamera() {
        // With no attached context there is nothing to check permissions against, so the method
        // returns without starting or requesting anything.
        Context it = getContext();
        if (it != null) {
            // hasPermissions only succeeds when both the camera and the storage permission are
            // held; holding just one still leads to the request branch.
            if (EasyPermissions.hasPermissions(it, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                startScanner();
            } else {
                // Requests the same two permissions under code 1004. The string literal is the
                // rationale EasyPermissions can show before the system prompt, and the outcome
                // comes back through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "Kartela kërkon qasje në kamerë për të skanuar barkodin!", requestCode, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    /**
     * Receives each decoded barcode. For a three-digit numeric prefix it picks a dialog from the
     * switch, stops the camera and counts the scan; any other text gets the error dialog and is
     * not counted. In both branches the dialog's dismissal is what restarts scanning.
     */
    @Override // me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler
    public void handleResult(Result result) {
        // Both locals are left unassigned here; every labelled case assigns them before use, and
        // the default branch never reads them, which satisfies Java's definite-assignment rule.
        String country;
        String flag;
        String s = result.getText();
        // The first three digits of the barcode identify the country of origin
        String code = s.length() < 3 ? s : s.substring(0, 3);
        // Text shorter than three characters keeps its full length in code, so it fails the length
        // test and goes to the non-numeric branch, just like a prefix such as "AB1" that isNumeric
        // rejects.
        if (code.length() == 3 && StringExtensionsKt.isNumeric(code)) {
            // Parsing drops leading zeros, so the prefix "030" becomes 30 and matches case 30, not
            // 300, and any three-digit prefix lands somewhere in 0 to 999.
            int parseInt = Integer.parseInt(code);
            // Case labels match by value, not by where they sit in the source, so groups such as
            // 450 to 459 with 490 to 499 can share one body while 460 to 469 is listed after them.
            // Every value in 0 to 999 with no label goes to default.
            switch (parseInt) {
                // Prefixes 0 through 19 fall through to one body. Example: "0012345678905" gives
                // "001", parsed as 1, which lands here. Prefixes 20 to 29 have no label and reach
                // default.
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    // Each labelled body follows the same pattern: set country and flag, then pass
                    // them to showDialogDefaults with mask 4, which drops the description to null.
                    country = "SHBA";
                    flag = "\ud83c\uddfa\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // 30 to 39 and 60 to 139 form a second group with the same country and flag as 0
                // to 19. The gap 40 to 59 has no label, so those prefixes reach default and get
                // the error dialog.
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 120:
                case 121:
                case 122:
                case 123:
                case 124:
                case 125:
                case 126:
                case 127:
                case 128:
                case 129:
                case 130:
                case 131:
                case 132:
                case 133:
                case 134:
                case 135:
                case 136:
                case 137:
                case 138:
                case 139:
                    country = "SHBA";
                    flag = "\ud83c\uddfa\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // Single-label cases like this one map exactly one prefix; the neighbouring values
                // 269 and 271 have no label and go to default.
                case 270:
                    country = "Palestinë";
                    flag = "\ud83c\uddf5\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // All eighty prefixes from 300 to 379 share one body; 380 has its own case just
                // below.
                case 300:
                case 301:
                case 302:
                case 303:
                case 304:
                case 305:
                case 306:
                case 307:
                case 308:
                case 309:
                case 310:
                case 311:
                case 312:
                case 313:
                case 314:
                case 315:
                case 316:
                case 317:
                case 318:
                case 319:
                case 320:
                case 321:
                case 322:
                case 323:
                case 324:
                case 325:
                case 326:
                case 327:
                case 328:
                case 329:
                case 330:
                case 331:
                case 332:
                case 333:
                case 334:
                case 335:
                case 336:
                case 337:
                case 338:
                case 339:
                case 340:
                case 341:
                case 342:
                case 343:
                case 344:
                case 345:
                case 346:
                case 347:
                case 348:
                case 349:
                case 350:
                case 351:
                case 352:
                case 353:
                case 354:
                case 355:
                case 356:
                case 357:
                case 358:
                case 359:
                case 360:
                case 361:
                case 362:
                case 363:
                case 364:
                case 365:
                case 366:
                case 367:
                case 368:
                case 369:
                case 370:
                case 371:
                case 372:
                case 373:
                case 374:
                case 375:
                case 376:
                case 377:
                case 378:
                case 379:
                    country = "Francë";
                    flag = "\ud83c\uddeb\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // From here the 380s are matched one value at a time, so 381, 382, 384, 386 and
                // 388 reach default.
                case 380:
                    country = "Bullgari";
                    flag = "\ud83c\udde7\ud83c\uddec";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 383:
                    country = "Slloveni";
                    flag = "\ud83c\uddf8\ud83c\uddee";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 385:
                    country = "Kroaci";
                    flag = "\ud83c\udded\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 387:
                    country = "Bosnia & Herzegovinë";
                    flag = "\ud83c\udde7\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 389:
                    country = "Mali i zi";
                    flag = "\ud83c\uddf2\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 390:
                    country = "Kosovë";
                    flag = "\ud83c\uddfd\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 400:
                case 401:
                case 402:
                case 403:
                case 404:
                case 405:
                case 406:
                case 407:
                case 408:
                case 409:
                case 410:
                case 411:
                case 412:
                case 413:
                case 414:
                case 415:
                case 416:
                case 417:
                case 418:
                case 419:
                case 420:
                case 421:
                case 422:
                case 423:
                case 424:
                case 425:
                case 426:
                case 427:
                case 428:
                case 429:
                case 430:
                case 431:
                case 432:
                case 433:
                case 434:
                case 435:
                case 436:
                case 437:
                case 438:
                case 439:
                case 440:
                    country = "Gjermani";
                    flag = "\ud83c\udde9\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // Two separate ranges, 450 to 459 and 490 to 499, share this body; the prefixes in
                // between are handled by the 460s group and the single-value cases that follow.
                case 450:
                case 451:
                case 452:
                case 453:
                case 454:
                case 455:
                case 456:
                case 457:
                case 458:
                case 459:
                case 490:
                case 491:
                case 492:
                case 493:
                case 494:
                case 495:
                case 496:
                case 497:
                case 498:
                case 499:
                    country = "Japoni";
                    flag = "\ud83c\uddef\ud83c\uddf5";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // Listed after the 490s but matched purely by value: a scanned "465..." reaches
                // this body.
                case 460:
                case 461:
                case 462:
                case 463:
                case 464:
                case 465:
                case 466:
                case 467:
                case 468:
                case 469:
                    country = "Rusi";
                    flag = "\ud83c\uddf7\ud83c\uddfa";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 470:
                    country = "Kyrgistan";
                    flag = "\ud83c\uddf0\ud83c\uddec";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 471:
                    country = "Tajvan";
                    flag = "\ud83c\uddf9\ud83c\uddfc";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 474:
                    country = "Estoni";
                    flag = "\ud83c\uddea\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 475:
                    country = "Latvi";
                    flag = "\ud83c\uddf1\ud83c\uddfb";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 477:
                    country = "Lituani";
                    flag = "\ud83c\uddf1\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 478:
                    country = "Uzbekistan";
                    flag = "\ud83c\uddfa\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 479:
                    country = "Shri Lankë";
                    flag = "\ud83c\uddf1\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 480:
                    country = "Filipinë";
                    flag = "\ud83c\uddf5\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 481:
                    country = "Belarusi";
                    flag = "\ud83c\udde7\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 482:
                    country = "Ukrainë";
                    flag = "\ud83c\uddfa\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 483:
                    country = "Turkmenistan";
                    flag = "\ud83c\uddf9\ud83c\uddf2";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 484:
                    country = "Moldovë";
                    flag = "\ud83c\uddf2\ud83c\udde9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 485:
                    country = "Armeni";
                    flag = "\ud83c\udde6\ud83c\uddf2";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 486:
                    country = "Gjeorgji";
                    flag = "\ud83c\uddec\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 487:
                    country = "Kazakistan";
                    flag = "\ud83c\uddf0\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 488:
                    country = "Tagjikistan";
                    flag = "\ud83c\uddf9\ud83c\uddef";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 489:
                    country = "Hong Kong";
                    flag = "\ud83c\udded\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // 500 to 509 share one body; 510 to 519 have no label and go to default.
                case 500:
                case 501:
                case 502:
                case 503:
                case 504:
                case 505:
                case 506:
                case 507:
                case 508:
                case 509:
                    country = "Britani";
                    flag = "\ud83c\uddec\ud83c\udde7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 520:
                case 521:
                    country = "Greqi";
                    flag = "\ud83c\uddec\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 528:
                    country = "Lebanon";
                    flag = "\ud83c\uddf1\ud83c\udde7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 529:
                    country = "Qipro";
                    flag = "\ud83c\udde8\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 530:
                    country = "Shqipëri";
                    flag = "\ud83c\udde6\ud83c\uddf1";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 531:
                    country = "Maqedoni e Veriut";
                    flag = "\ud83c\uddf2\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 535:
                    country = "Maltë";
                    flag = "\ud83c\uddf2\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 539:
                    country = "Irëland";
                    flag = "\ud83c\uddee\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 540:
                case 541:
                case 542:
                case 543:
                case 544:
                case 545:
                case 546:
                case 547:
                case 548:
                case 549:
                    country = "Belgjikë";
                    flag = "\ud83c\udde7\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 560:
                    country = "Portugali";
                    flag = "\ud83c\uddf5\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 569:
                    country = "Isëland";
                    flag = "\ud83c\uddee\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 570:
                case 571:
                case 572:
                case 573:
                case 574:
                case 575:
                case 576:
                case 577:
                case 578:
                case 579:
                    country = "Denimark";
                    flag = "\ud83c\udde9\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 590:
                    country = "Poloni";
                    flag = "\ud83c\uddf5\ud83c\uddf1";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 594:
                    country = "Rumani";
                    flag = "\ud83c\uddf7\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 599:
                    country = "Hungari";
                    flag = "\ud83c\udded\ud83c\uddfa";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // Only 600 and 601 are listed here; 602 has no label and reaches default.
                case 600:
                case 601:
                    country = "Afrikë e Jugut";
                    flag = "\ud83c\uddff\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 603:
                    country = "Ganë";
                    flag = "\ud83c\uddec\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 604:
                    country = "Senegal";
                    flag = "\ud83c\uddf8\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 608:
                    country = "Bahrain";
                    flag = "\ud83c\udde7\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 609:
                    country = "Mauritius";
                    flag = "\ud83c\uddf2\ud83c\uddfa";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 611:
                    country = "Morocco";
                    flag = "\ud83c\uddf2\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 613:
                    country = "Algjeri";
                    flag = "\ud83c\udde9\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 615:
                    country = "Nigeri";
                    flag = "\ud83c\uddf3\ud83c\uddec";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 616:
                    country = "Kenia";
                    flag = "\ud83c\uddf0\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 618:
                    country = "Bregu i Fildishtë";
                    flag = "\ud83c\udde8\ud83c\uddee";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 619:
                    country = "Tunisi";
                    flag = "\ud83c\uddf9\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 620:
                    country = "Tanzani";
                    flag = "\ud83c\uddf9\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 621:
                    country = "Siri";
                    flag = "\ud83c\uddf8\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 622:
                    country = "Egjipt";
                    flag = "\ud83c\uddea\ud83c\uddec";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 623:
                    country = "Brunei";
                    flag = "\ud83c\udde7\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 624:
                    country = "Libi";
                    flag = "\ud83c\uddf1\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 625:
                    country = "Jordani";
                    flag = "\ud83c\uddef\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 626:
                    country = "Iran";
                    flag = "\ud83c\uddee\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 627:
                    country = "Kuwait";
                    flag = "\ud83c\uddf0\ud83c\uddfc";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 628:
                    country = "Arabi Saudite";
                    flag = "\ud83c\uddf8\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 629:
                    country = "Shtetet e Bashkuara Arabe";
                    flag = "\ud83c\udde6\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 640:
                case 641:
                case 642:
                case 643:
                case 644:
                case 645:
                case 646:
                case 647:
                case 648:
                case 649:
                    country = "Finland";
                    flag = "\ud83c\uddeb\ud83c\uddee";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 690:
                case 691:
                case 692:
                case 693:
                case 694:
                case 695:
                case 696:
                case 697:
                case 698:
                case 699:
                    country = "Kinë";
                    flag = "\ud83c\udde8\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 700:
                case 701:
                case 702:
                case 703:
                case 704:
                case 705:
                case 706:
                case 707:
                case 708:
                case 709:
                    country = "Norvegji";
                    flag = "\ud83c\uddf3\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 729:
                    country = "Izrael";
                    flag = "\ud83c\uddee\ud83c\uddf1";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 730:
                case 731:
                case 732:
                case 733:
                case 734:
                case 735:
                case 736:
                case 737:
                case 738:
                case 739:
                    country = "Suedi";
                    flag = "\ud83c\uddf8\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 740:
                    country = "Guatemalë";
                    flag = "\ud83c\uddec\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 741:
                    country = "El Salvador";
                    flag = "\ud83c\uddf8\ud83c\uddfb";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 742:
                    country = "Honduras";
                    flag = "\ud83c\udded\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 743:
                    country = "Nikaragua";
                    flag = "\ud83c\uddf3\ud83c\uddee";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 744:
                    country = "Kosta Rikë";
                    flag = "\ud83c\udde8\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 745:
                    country = "Panama";
                    flag = "\ud83c\uddf5\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 746:
                    country = "Republika Dominikane";
                    flag = "\ud83c\udde9\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 750:
                    country = "Mexiko";
                    flag = "\ud83c\uddf2\ud83c\uddfd";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 754:
                case 755:
                    country = "Kanada";
                    flag = "\ud83c\udde8\ud83c\udde6";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 759:
                    country = "Venezuelë";
                    flag = "\ud83c\uddfb\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 760:
                case 761:
                case 762:
                case 763:
                case 764:
                case 765:
                case 766:
                case 767:
                case 768:
                case 769:
                    country = "Zvicër";
                    flag = "\ud83c\udde8\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 770:
                case 771:
                    country = "Kolumbia";
                    flag = "\ud83c\udde8\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 773:
                    country = "Uruguai";
                    flag = "\ud83c\uddfa\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 775:
                    country = "Peru";
                    flag = "\ud83c\uddf5\ud83c\uddea";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 777:
                    country = "Bolivi";
                    flag = "\ud83c\udde7\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 778:
                case 779:
                    country = "Argentinë";
                    flag = "\ud83c\udde6\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 780:
                    country = "Kili";
                    flag = "\ud83c\udde8\ud83c\uddf1";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 784:
                    country = "Paraguai";
                    flag = "\ud83c\uddf5\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 786:
                    country = "Ecuador";
                    flag = "\ud83c\uddea\ud83c\udde8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 789:
                case 790:
                    country = "Brazil";
                    flag = "\ud83c\udde7\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 800:
                case 801:
                case 802:
                case 803:
                case 804:
                case 805:
                case 806:
                case 807:
                case 808:
                case 809:
                case 810:
                case 811:
                case 812:
                case 813:
                case 814:
                case 815:
                case 816:
                case 817:
                case 818:
                case 819:
                case 820:
                case 821:
                case 822:
                case 823:
                case 824:
                case 825:
                case 826:
                case 827:
                case 828:
                case 829:
                case 830:
                case 831:
                case 832:
                case 833:
                case 834:
                case 835:
                case 836:
                case 837:
                case 838:
                case 839:
                    country = "Itali";
                    flag = "\ud83c\uddee\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 840:
                case 841:
                case 842:
                case 843:
                case 844:
                case 845:
                case 846:
                case 847:
                case 848:
                case 849:
                    country = "Spanjë";
                    flag = "\ud83c\uddea\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 850:
                    country = "Kuba";
                    flag = "\ud83c\udde8\ud83c\uddfa";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 858:
                    country = "Sllovakia";
                    flag = "\ud83c\uddf8\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 859:
                    country = "Republika Qeke";
                    flag = "\ud83c\udde8\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 860:
                    country = "Serbi";
                    flag = "\ud83c\uddf7\ud83c\uddf8";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 865:
                    country = "Mongoli";
                    flag = "\ud83c\uddf2\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 867:
                    country = "Korea Veriore";
                    flag = "\ud83c\uddf0\ud83c\uddf5";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 868:
                case 869:
                    country = "Turki";
                    flag = "\ud83c\uddf9\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 870:
                case 871:
                case 872:
                case 873:
                case 874:
                case 875:
                case 876:
                case 877:
                case 878:
                case 879:
                    country = "Holandë";
                    flag = "\ud83c\uddf3\ud83c\uddf1";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 880:
                    country = "Korea Jugore";
                    flag = "\ud83c\uddf0\ud83c\uddf7";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 884:
                    country = "Kambodia";
                    flag = "\ud83c\uddf0\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 885:
                    country = "Tailandë";
                    flag = "\ud83c\uddf9\ud83c\udded";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 888:
                    country = "Singaporë";
                    flag = "\ud83c\uddf8\ud83c\uddec";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 890:
                    country = "Indi";
                    flag = "\ud83c\uddee\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 893:
                    country = "Vietnam";
                    flag = "\ud83c\uddfb\ud83c\uddf3";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 894:
                    country = "Bangladesh";
                    flag = "\ud83c\udde7\ud83c\udde9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 896:
                    country = "Pakistan";
                    flag = "\ud83c\uddf5\ud83c\uddf0";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 899:
                    country = "Indonesi";
                    flag = "\ud83c\uddee\ud83c\udde9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // 900 to 919 form a twenty-value block; 920 to 929 have no label and fall to
                // default.
                case 900:
                case 901:
                case 902:
                case 903:
                case 904:
                case 905:
                case 906:
                case 907:
                case 908:
                case 909:
                case 910:
                case 911:
                case 912:
                case 913:
                case 914:
                case 915:
                case 916:
                case 917:
                case 918:
                case 919:
                    country = "Austri";
                    flag = "\ud83c\udde6\ud83c\uddf9";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 930:
                case 931:
                case 932:
                case 933:
                case 934:
                case 935:
                case 936:
                case 937:
                case 938:
                case 939:
                    country = "Australi";
                    flag = "\ud83c\udde6\ud83c\uddfa";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 940:
                case 941:
                case 942:
                case 943:
                case 944:
                case 945:
                case 946:
                case 947:
                case 948:
                case 949:
                    country = "Zeland e Re";
                    flag = "\ud83c\uddf3\ud83c\uddff";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 955:
                    country = "Malaizi";
                    flag = "\ud83c\uddf2\ud83c\uddfe";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                case 958:
                    country = "Macau";
                    flag = "\ud83c\uddf2\ud83c\uddf4";
                    showDialogDefaults(this, country, flag, null, 4, null);
                    break;
                // Reached by every parsed prefix with no case label. Example: "2001234567890"
                // gives 200, which is outside 978 to 989, so the error dialog is shown;
                // "9781234567897" gives 978 and takes the book branch.
                default:
                    // True when the prefix is below 978 or above 989, so only 978 through 989
                    // inclusive reach the else branch. Traced: 977 and 990 give the error title,
                    // while 978 and 989 give the book title.
                    if (978 > parseInt || 989 < parseInt) {
                        // Calls showDialog directly, which sends the third string as the
                        // description; the country cases go through showDialogDefaults and get
                        // none.
                        showDialog("Gabim", "⚠️", "Shifër e papërkrahur");
                    } else {
                        showDialog("Shifër libri", "\ud83d\udcda", "Shifër e papërkrahur");
                    }
                    break;
            }
            // This runs after every numeric prefix, including book and unsupported ones. So each
            // of those scans reaches scannerView.stopCamera() and is counted.
            binding.scannerView.stopCamera();
            // Counting happens after the dialog and camera stop, for every numeric prefix,
            // including default ones. With no attached context the scan is not counted.
            Context it = getContext();
            if (it != null) {
                // The stored count is what onDetach later reads and posts on the EventBus.
                AppSettings.instance.incrementBarcodeScanCount(it);
            }
        } else {
            // The non-numeric path does not count the scan. It calls scannerView.stopCamera() after
            // the error dialog has been shown, and the dialog's dismissal restarts the scanner.
            showDialog("Gabim", "⚠️", "Shifër e papërkrahur");
            // The camera is stopped in this branch as well, so a bad read does not keep firing
            // while the error dialog is up.
            binding.scannerView.stopCamera();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself; the binding is kept so the other lifecycle methods can reach scannerView.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_origin_camera, container, false);
        // Lets the binding observe LiveData expressions in the layout with the fragment as the
        // lifecycle owner.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, emptying viewCache when one exists.
        clearViewCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // The count is only posted when getContext still returns a context at this point;
        // otherwise nothing is sent.
        Context it = getContext();
        if (it != null) {
            EventBus eventBus = EventBus.getDefault();
            AppSettings appSettings = AppSettings.instance;
            // Posts whatever getBarcodeScanCount returns as the event object, so subscribers
            // receive it by that value's type.
            eventBus.post(appSettings.getBarcodeScanCount(it));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the fragment leaves the foreground; onResume is the
        // matching restart.
        this.binding.scannerView.stopCamera();
    }

    @Override // androidx.fragment.app.Fragment
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any Fragment-level handling runs first, and then the same arrays go to EasyPermissions
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result is what lets EasyPermissions call onPermissionsDenied,
        // onPermissionsGranted and the @AfterPermissionGranted method. Without it, none of them
        // would run after the system prompt.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Only restarts the camera; the result handler is whatever startScanner last set, since
        // this method does not set one.
        this.binding.scannerView.startCamera();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs binding, so it has to run after onCreateView; the string literal is the toolbar
        // title.
        this.binding.setToolbar(new BackToolbar("Skeno barkodin", null, null, null, null, null, null, 126, null));
        // Starts scanning as soon as the view exists, either directly when permissions are already
        // held or via the permission prompt.
        checkForPermissionsCamera();
    }

    /**
     * A null map is left as it is; otherwise its entries are removed.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Shows the result and arranges for its dismissal to restart scanning. With no attached
     * context no dialog is created, so no dismissal will ever call startScanner and the camera
     * stays stopped until onResume.
     */
    public final void showDialog(String title, String flag, String description) {
        Context it = getContext();
        if (it != null) {
            // The description may be null; every country case passes null here through
            // showDialogDefaults.
            Dialog dialog = new OriginDialog(it, title, flag, description);
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // Replaces the dialog window's default background with the transparent color
                // resource; getWindow can return null, hence the check.
                window.setBackgroundDrawableResource(R.color.cl_transparent);
            }
            // The listener is the only link back to startScanner after a scan, so each dismissal,
            // whatever causes it, starts the camera again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(DialogInterface dialogInterface) {
                    FindOriginCameraFragment.onDialogDismissed(FindOriginCameraFragment.this);
                }
            });
        }
    }

    /**
     * Static bridge used by the dismiss listener; it simply calls startScanner on the given
     * fragment.
     */
    public static final void onDialogDismissed(FindOriginCameraFragment fragment) {
        fragment.startScanner();
    }
}

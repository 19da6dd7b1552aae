/*
 * Shows the quiz result screen: onCreate reads a correct and an incorrect count for each of three
 * areas from the launching Intent, turns each pair into a whole-number percent and prints the
 * counts. The three percents pick a tint for each bar and feed one Handler-posted Runnable that
 * raises all three bars by one point per tick. The percents are computed before that Runnable is
 * posted, so it always reads final values. When the three percents sum to 81–100, explode, parade
 * and rain start confetti on the KonfettiView, using the heart shape built earlier. Interstitial
 * and banner ads load alongside, and each button opens MainActivity and finishes this screen, one
 * of them passing the packed answers back.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.termometro_create.TermometroJhr;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Preguntas extends Activity {
    private KonfettiView konfettiView = null;
    /**
     * Heart-shaped confetti piece built in onCreate from ic_heart; every Party in this class puts
     * it in its shape list.
     */
    private Shape.DrawableShape drawableShape = null;

    /**
     * After the packing loop, the number of non-null answers in respuestaInco; during the loop,
     * the next free slot.
     */
    private int cont=0;
    /**
     * Incoming answers with the null gaps removed; btnVer sends the whole array to MainActivity,
     * including the null slots after cont.
     */
    private String [] respuestaInco;

    /**
     * Value of the "tipo" extra, kept only to send back to MainActivity unchanged.
     */
    private int amigPare ;
    /**
     * Per-area tallies from the Intent: F, P and E each pair a correct count with an incorrect
     * count, and each pair yields one percent.
     */
    private int correctF =0;
    private int correctP  =0;
    private int correctE =0;
    private int incoF =0;
    private int incoP  =0;
    private int incoE =0;

    private TextView textCF,textPF,textTF;
    private TextView textCP,textPP;
    private TextView textCE,textPE;
    private TextView textTP,textTE;

    TermometroJhr termometroJhr;
    private ProgressBar progressBarF, progressBarP ,progressBarE ;
    private final int progress = 0;
    final int totalTime = 10000;
    final int incrementTime = 100;
    /**
     * Overwritten in onCreate before the bar Runnable is posted, so the starting 80s never reach
     * the bars.
     */
    private int percentF = 80, percentP = 80, percentE = 80;

    /**
     * Shared by the three loop passes; each pass sets it from its band just before tinting its own
     * bar.
     */
    private int color;
    /**
     * Built with no Looper argument while the activity is created on the main thread, so its
     * Runnables run on the UI thread and may touch views.
     */
    final Handler handler = new Handler();
    private Button btnOk;
    private Button btnVer;
    private AdView mAdView3;

    /**
     * Set by the load callback, which shows the ad at once; stays null when loading fails.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preguntas);

        btnVer = findViewById(R.id.btnVer);
        btnOk = findViewById(R.id.btnOk);

        textCF = findViewById(R.id.textViewCF);
        textTF = findViewById(R.id.textViewTF);
        textTP = findViewById(R.id.textViewTP);
        textTE = findViewById(R.id.textViewTE);
        textPF = findViewById(R.id.textVF);
        textCP = findViewById(R.id.textViewCP);
        textPP = findViewById(R.id.textV_p);
        textCE = findViewById(R.id.textViewCE);
        textPE = findViewById(R.id.textV_E);


        //BARRAS DE PROGRESO
        progressBarF = findViewById(R.id.progress_barF);
        progressBarP = findViewById(R.id.progress_barP);
        progressBarE = findViewById(R.id.progress_barE);
        Bundle extras = getIntent().getExtras();
        // Fixed room of 100 slots for the packed answers.
        respuestaInco = new String[100];
        String arrayId[];

        arrayId = extras.getStringArray("array");
        correctF = extras.getInt("correctasF");
        correctP = extras.getInt("correctasP");
        correctE = extras.getInt("correctasE");

        amigPare = extras.getInt("tipo");
        incoF = extras.getInt("incoF");
        incoP = extras.getInt("incoP");
        incoE = extras.getInt("incoE");

        Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_heart);
        drawableShape = new Shape.DrawableShape(d, true);

        konfettiView = findViewById(R.id.konfettiView);

        // Five seconds at 50 per second, about 250 pieces; used only by the Party that a tap on
        // konfettiView replays.
        EmitterConfig sourceParty = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //***************************************************************************
        //---------------------INTERSTITIAL ADD ---------------------------------
        //***************************************************************************
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads in the background; onAdLoaded stores the ad and shows it over this screen as soon
        // as it arrives.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Preguntas.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the reference is cleared, and the result screen keeps working
                        // without an interstitial.
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                });
        //***************************************************************************
        //---------------------BANNER ADD ---------------------------------
        //***************************************************************************
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Fills the banner view in the layout with its own request, separate from the
        // interstitial's.
        mAdView3.loadAd(adRequest1);

        RelativeLayout layout3 = findViewById(R.id.layout3);

        // Packs the non-null entries in order from index 0: {"a", null, "b"} becomes
        // respuestaInco[0] = "a", [1] = "b" and cont = 2.
        for(int i=0; i<arrayId.length;i++){
            if(arrayId[i] != null){
                respuestaInco[cont] = arrayId[i];
                cont++;
            }
        }

        // **************************************************************************************************
        //***************************************************************************
        //PART 1: "PARA CONOCER MEJOR AL AMIGO FISICO" ---- STATISTICS
        //***************************************************************************
        percentF = correctF*100 / (incoF+correctF);
        // The percent above uses integer division, so it truncates: 2 correct and 1 incorrect give
        // 200 / 3 = 66.
        textCF.setText( "     Preguntas correctas: " +correctF+"\n    Preguntas incorrectas: "+ incoF);

        //***************************************************************************
        //PART 2: "PARA CONOCER MEJOR AL AMIGO PSICOLOGICO" ---- STATISTICS
        //***************************************************************************
        percentP = correctP*100 / (incoP+correctP);
        textCP.setText( "     Preguntas correctas: " +correctP+"\n    Preguntas incorrectas: "+ incoP);

        //***************************************************************************
        //PART 3: "PARA CONOCER MEJOR AL AMIGO ENERGETICO" ---- STATISTICS
        //***************************************************************************
        percentE = correctE*100 / (incoE+correctE);
        textCE.setText( "     Preguntas correctas: " +correctE+"\n    Preguntas incorrectas: "+ incoE);

        // With no incorrect answer in any area there is nothing to review, so the review button is
        // hidden; INVISIBLE keeps its space in the layout.
        if(incoF == 0 && incoP == 0 && incoE == 0){
            btnVer.setVisibility(View.INVISIBLE);

        }
        //***************************************************************************
        //ON CLICK  "VERIFICAR PREGUNTAS INCORRECTAS" ---- BUTTON
        //***************************************************************************
        btnVer.setOnClickListener(new View.OnClickListener() {
            // Sends the packed answers, the tipo value and id 2 to MainActivity, then finish
            // removes this screen so Back does not return to it.
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("array", respuestaInco);
                intent.putExtra("tipo", amigPare);
                intent.putExtra("id",2);
                startActivity(intent);
                finish();

            }
        });
        // Opens MainActivity with no extras and ends this screen.
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Parallel arrays: index 0, 1 and 2 pair each percent with its own bar.
        int[] arrayValue = {percentF, percentP, percentE};
        ProgressBar[] progressBars = {progressBarF, progressBarP, progressBarE};

        for (int i = 0; i < 3; i++) {

            // Bands are up to 30, 31–40, 41–60, 61–80 and 81–100; for example 66 falls in 61–80.
            // The single & evaluates both sides but gives the same boolean result as &&. A value
            // above 100 matches no band, so color keeps the previous pass's value.
            if(arrayValue[i] <= 30){
                color = Color.parseColor("#E10505");

            }else if(arrayValue[i] >=31 & arrayValue[i] <=40){
                color = Color.parseColor("#FF8521");

            }else if(arrayValue[i] >=41 & arrayValue[i] <=60){
                color = Color.parseColor("#F2DD00");

            }else if(arrayValue[i] >= 61 & arrayValue[i] <=80){
                color = Color.parseColor("#6FCF04");

            }else if(arrayValue[i] <=100 & arrayValue[i] >=81){
                color = Color.parseColor("#469707");
            }
            // ColorStateList.valueOf gives the bar one tint for every state.
            progressBars[i].setProgressTintList(ColorStateList.valueOf(color));

            // Each run moves every bar that is still below its target up by 1, once per
            // incrementTime (100 ms). A 77% bar takes 77 ticks, about 7.7 s. Only the first loop
            // pass posts it, since it moves all three bars.
            if (i == 0) handler.postDelayed(new Runnable() {
                // The counters live in the Runnable itself, so each repost continues from where
                // the last tick stopped.
                int progressA = 0;
                int progressB = 0;
                int progressC = 0;

                @Override
                public void run() {
                    // Each area climbs on its own: on one tick a bar below target rises by 1 while
                    // a bar already at target stays put.
                    if (progressA < percentF) {
                        progressA++;
                        progressBarF.setProgress(progressA);
                        textPF.setText(progressA + "%");
                        textTF.setText("L@ conoces fisicamente un: "+ progressA + "%");

                    }
                    if (progressB < percentP) {
                        progressB++;
                        progressBarP.setProgress(progressB);
                        textPP.setText(progressB +"%");
                        textTP.setText("L@ conoces psicológicamente un: "+ progressB + "%");

                    }
                    if (progressC < percentE) {
                        progressC++;
                        progressBarE.setProgress(progressC);
                        textPE.setText(progressC +"%");
                        textTE.setText("L@ conoces ernegeticamente un: "+ progressC + "%");

                    }
                    // Reposts while any bar is still short of its target; once all three match,
                    // the chain ends. A 0% area never moves, and a 100% bar needs 100 ticks, about
                    // 10 s.
                    if (progressA < percentF || progressB < percentP || progressC < percentE) {
                        handler.postDelayed(this, incrementTime);
                    }

                }
            }, incrementTime);

            // Confetti plays only when the three percents together total 81–100, e.g. 40+30+20 =
            // 90. It is checked on the first loop pass only, so each effect starts once.
            if(i == 0 && percentF+percentP+percentE >=81 && percentF+percentP+percentE <=100){
                // Built here but only started when the user taps konfettiView; each tap starts it
                // again, emitting along the top edge from relative x 0 to 1.
                Party party = new PartyFactory(sourceParty)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1.0F, 5.0F)
                        .timeToLive(2000L)
                        .shapes(new Shape.Rectangle(0.2F), drawableShape)
                        .sizes(new Size(12, 5F, 0.2F))
                        .position(0.0,0.0, 1.0, 0.0)
                        .build();

                konfettiView.setOnClickListener(v -> konfettiView.start(party));
                // The three effects start at once, layering a center burst, two side streams and a
                // rain from the top.
                explode();
                parade();
                rain();
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Ends the bar animation's chain, which would otherwise keep reposting to this screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * A single burst: the emitter runs for 100 ms and releases at most 100 pieces, scattered in
     * all directions from the point at half the width and 30% of the height.
     */
    public void explode() {
        EmitterConfig sourceExplode = new Emitter(100L, TimeUnit.MILLISECONDS).max(100);

        Party partyExplode = new PartyFactory(sourceExplode)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 30f)
                .position(new Position.Relative(0.5, 0.3))
                .build();

        konfettiView.start(partyExplode);
    }

    public void parade() {
        // Five seconds at 30 per second gives each of the two streams below about 150 pieces.
        EmitterConfig sourceParade = new Emitter(5L, TimeUnit.SECONDS).perSecond(30);

        // Left-edge stream at mid-height, angle -45; the right-edge stream below mirrors it at
        // 225, so the two aim toward each other.
        Party partyParade = new PartyFactory(sourceParade)
                .angle(-45)
                .spread(30)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(10f, 30f)
                .position(new Position.Relative(0.0, 0.5))
                .build();

        Party partyParade1 = new PartyFactory(sourceParade)
                .angle(225)
                .spread(30)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(10f, 30f)
                .position(new Position.Relative(1.0, 0.5))
                .build();

        // Both streams start together on the same view and share one emitter config.
        konfettiView.start(partyParade, partyParade1);
    }

    public void rain() {
        // Five seconds at 100 per second, about 500 pieces in total.
        EmitterConfig sourceRain = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // Pieces leave from random points along the top edge, between relative x 0 and 1 at y 0,
        // with a 360 spread and speeds from 0 to 15.
        Party partyRain = new PartyFactory(sourceRain)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(
                        new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0))
                )
                .build();

        konfettiView.start(partyRain);
    }




}

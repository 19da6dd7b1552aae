/*
 * Runs a two-phase quiz over a bundled SQLite question table. First the owner enters a name on row
 * 0 and answers every row, and Guardar writes those answers back. Then a friend answers the same
 * rows, phrased in third person, and is scored against the stored answers. onCreate picks modo (0
 * filling, 1 quiz, 2 review of wrong rows) from row 45's answer and the launch extras. All
 * handlers share one cursor c: Llenar renders its row, Guardar stores or scores, and Siguiente
 * advances. When rows run out, filling restarts the activity and the quiz hands counts and
 * wrong-row positions to Preguntas.
 */
package fenvivex.hp.fta.com.meconocespersonalidad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.Objects;
import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Static so that the static BtnIni can reach it; it holds the start button of the most
     * recently created instance, and BtnIni needs onCreate to have assigned it first.
     */
    private static Button btnInicio;
    private Button btnAtras, btnOk;
    private SQLiteDatabase db;
    private Cursor c;
    private TextView txtRespuesta;
    private Button btnA, btnB, btnC, btnD, btnSiguiente;
    /**
     * nombre is the name stored in row 0's respuesta column. id is the current row's id as text
     * and is spliced into every update's where clause. RA–RD, Rnota and Rtipo copy the current
     * row's options, note and tipo for Guardar. respuestaC is the answer a quiz choice is compared
     * with.
     */
    private String nombre, id, RA, RB, RC, RD, Rnota,Rtipo,respuestaC;
    /**
     * Holds cursor positions, as strings, of rows answered wrongly in quiz mode, starting at index
     * 1 because cont starts at 1. In review mode it is replaced by the "array" extra.
     */
    private String[] respuestaInco;
    /**
     * modo is 0 filling, 1 quiz, 2 review. siono is 0 plain, 1 yes/no, 2 typed, 3 follow-up. cont
     * indexes respuestaInco. The F/P/E counters split results by the row's tipo. amigPare is taken
     * only from a review launch's "tipo" extra and is forwarded unchanged.
     */
    private Integer respuestasCorreF = 0, respuestasCorreP=0, respuestasCorreE=0, resIncoF=0, resIncoP=0, resIncoE=0, modo = 0, siono = 0, cont = 1, amigPare = 0;
    private EditText txtA, txtD, txtB, txtC, txtNombre;
    private TextView txtResultado;
    private AdView mAdView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.inicio);


        btnInicio = findViewById(R.id.btnInicio);
        final Button btnIniciarP = findViewById(R.id.btnIniciarP);
        final TextView textView1 = findViewById(R.id.textView1);
        btnIniciarP.setVisibility(View.INVISIBLE);

        // Only the question area and the start text use this font.
        Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "fuentes/fuente2.ttf");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        respuestaInco = new String[100];
        // If createDataBase throws, the IOException is only printed and getWritableDatabase still
        // runs.
        DBHelper admin = new DBHelper(MainActivity.this, "preguntastrescuerpos.db", null, 1);

        try {
            admin.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }


        db = admin.getWritableDatabase();


        // Diagnostic only: logs every table name in the opened file and closes the cursor; nothing
        // reads the result.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

        // Itera todas las tablas para imprimir sus nombres en el registro
        while (cursor.moveToNext()) {

            Log.d("TAG", "Tabla: " + cursor.getString(0));
        }

        cursor.close();

        // The column order here fixes every index used below: 0 id, 1 first-person question, 2
        // desiono, 3 complemento, 4 third-person question, 5 pocicionnombre, 6–9 options, 10
        // respuesta, 11 siestrue, 12–15 follow-up options, 16 respuesta2, 17 tipo, 18 nota.
        c = db.rawQuery("SELECT id,preguntaprimerapersona,desiono,complemento,pregunta3rapersona,pocicionnombre,A,B,C,D,respuesta,siestrue,A2,B2,C2,D2,respuesta2,tipo,nota FROM preguntas", null);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // getInt gives 0 when the key is absent, so only a caller passing id above 1 enters
            // review mode (modo 2).
            if (extras.getInt("id") > 1) {


                c.moveToPosition(0);
                // Row 0 holds the owner's name in its respuesta column, so the review screens can
                // phrase questions with it.
                nombre = c.getString(10);


                //optenemos el valor
                String[] valor = extras.getStringArray("array");

                amigPare = extras.getInt("tipo");
                // The stored positions may be null entries; the review loop stops at the first
                // null one.
                respuestaInco = valor;

                modo = 2;
                cont = 0;
            }
        }


        // Row 45's respuesta serves as the completion marker: once filling has written it, the
        // next launch offers the hand-over screen instead of filling again.
        c.moveToPosition(45);


        if (c.getString(10).length() > 0) {



            // modo is already 2 in review mode, so this handoff screen is shown only on a plain
            // launch.
            if ((c.getString(10).length() >= 1) && modo == 0) {
                textView1.setText("                                                                                           Ya puedes darle el movil a tu pareja o amig@ para ver cuanto te conocen");
            btnIniciarP.setVisibility(View.VISIBLE);
            btnInicio.setVisibility(View.INVISIBLE);
            // Reads the name from row 0, then parks on row 1 so the quiz starts at the first
            // question rather than at the name row.
            c.moveToPosition(0);
            nombre = c.getString(10);
            c.moveToPosition(1);
            modo = 1;


        } }else{
         // Nothing has been completed yet, so filling starts at row 0, the name screen. In review
         // mode the cursor's position here does not matter, because the review branch repositions
         // it.
         c.moveToPosition(0);
        }


        btnIniciarP.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Reuses the start button's handler, which stays wired even though that button
                    // is hidden on this screen.
                    btnInicio.callOnClick();

                }

            });

            //boton inicio

            btnInicio.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View view) {

                    // Replaces the layout. textView1 and btnIniciarP found earlier belong to the
                    // old layout; everything below must come from activity_main.
                    setContentView(R.layout.activity_main);

            //adornamientos
            mAdView2 = findViewById(R.id.adView2);
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);
            RelativeLayout MainLayout = findViewById(R.id.Layout1);
            // ARGB value: fully opaque orange.
            MainLayout.setBackgroundColor(0xFFFFA500);

            //son las letras de las respuestas.
            txtA = findViewById(R.id.editText2);
            txtB = findViewById(R.id.editText3);
            txtC = findViewById(R.id.editText4);
            txtD = findViewById(R.id.editText5);


            //el area de resultado
            txtResultado = findViewById(R.id.txtResultado);


            txtRespuesta = findViewById(R.id.resp);


            txtNombre = findViewById(R.id.editText);


            //Botones
            btnAtras = findViewById(R.id.atras);
            btnSiguiente = findViewById(R.id.Siguiente);


            //Botones
            btnA = findViewById(R.id.btnA);
            btnB = findViewById(R.id.btnB);
            btnC = findViewById(R.id.btnC);
            btnD = findViewById(R.id.btnD);


            btnOk = findViewById(R.id.btnOk);

            txtA.setVisibility(EditText.INVISIBLE);
            txtB.setVisibility(EditText.INVISIBLE);
            txtC.setVisibility(EditText.INVISIBLE);
            txtD.setVisibility(EditText.INVISIBLE);


            if (modo == 2) {
                btnA.setVisibility(Button.INVISIBLE);
                btnB.setVisibility(Button.INVISIBLE);
                btnC.setVisibility(Button.INVISIBLE);
                btnD.setVisibility(Button.INVISIBLE);
                txtRespuesta.setVisibility(EditText.VISIBLE);
            }

                    // Only the correct-answer counters are reset here; the wrong-answer counters
                    // keep their field values.
                    respuestasCorreF = 0;
                    respuestasCorreP= 0;
                    respuestasCorreE= 0;


                    // On the name row there is nothing to go back to.
                    if (c.getPosition() <= 0)
                    btnAtras.setVisibility(Button.INVISIBLE);

            //btns a,b,c,d.
            btnA.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Each option button submits its own label text, so the stored or compared
                    // answer is exactly what the button shows.
                    Guardar(btnA.getText().toString());


                }

            });

            btnB.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Guardar(btnB.getText().toString());


                }

            });

            btnC.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Guardar(btnC.getText().toString());


                }

            });

            btnD.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Guardar(btnD.getText().toString());


                }

            });

            //Siguiente1


            btnSiguiente.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (modo == 2) {

                        btnOk.setVisibility(Button.INVISIBLE);
                        txtRespuesta.setVisibility(EditText.VISIBLE);
                        txtNombre.setVisibility(EditText.INVISIBLE);
                        btnSiguiente.setVisibility(Button.VISIBLE);
                        btnA.setVisibility(Button.INVISIBLE);
                        btnB.setVisibility(Button.INVISIBLE);
                        btnC.setVisibility(Button.INVISIBLE);
                        btnD.setVisibility(Button.INVISIBLE);
                        btnAtras.setVisibility(Button.INVISIBLE);

                        // Each tap shows the wrong row at respuestaInco[cont]. The first null
                        // entry calls Siguiente, which cannot pass its modo < 2 test, so the
                        // activity restarts with no extras.
                        if (respuestaInco[cont] != null) {

                            c.close();
                            // The cursor is reopened before jumping, so the row reflects values
                            // written by db.update after the old cursor was built.
                            c = db.rawQuery("SELECT id,preguntaprimerapersona,desiono,complemento,pregunta3rapersona,pocicionnombre,A,B,C,D,respuesta,siestrue,A2,B2,C2,D2,respuesta2,tipo,nota FROM preguntas", null);

                            // The stored string is a cursor position, not a row id.
                            c.moveToPosition(Integer.parseInt(respuestaInco[cont]));

                            txtResultado.setText("");
                            txtRespuesta.setText("");

                            String pre3r, pre,comp,resp2;
                            int val;

                            pre3r = c.getString(4);
                            pre = c.getString(10);
                            comp = c.getString(3);
                            resp2 = c.getString(16);

                            // pocicionnombre must hold an integer, otherwise parseInt throws. It
                            // decides where the name goes, as in Llenar.
                            val = Integer.parseInt(c.getString(5));


                            //El nombre antes de la pregunta
                            if (val == 1) {
                                txtResultado.append("¿" + nombre + " " + pre3r);
                            }
                            //El nombre despues de la pregunta
                            else if (val == 2) {
                                txtResultado.append(" " + pre3r + "  " + nombre + "?");
                            }
                            //mi pareja no prende la luz la luz sin mi pareja
                            else if (val == 3) {
                                txtResultado.append(comp + " " + nombre + " " + pre3r);
                            } else {
                                txtResultado.append(" " + pre3r);
                            }
                            txtResultado.setTypeface(myTypeface2);
                            txtRespuesta.append("Respuesta: " + pre);

                            // The follow-up answer is shown too when the row has one.
                            if (resp2.length() > 0) {

                                txtRespuesta.append(" " + resp2);
                            }
                            // Moves to the next stored wrong row for the following tap.
                            cont = cont + 1;
                        } else
                            Siguiente();


                    } else if ((siono == 2) && (modo == 0)) {
                        // Typed-answer rows submit through this button, because the option buttons
                        // are hidden for them.
                        if (txtA.getText().toString().trim().length() == 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("Debes ingresar una respuesta").setTitle("Atención!!").setCancelable(false)
                                    .setNeutralButton("Aceptar",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } else {
                            Guardar(txtA.getText().toString());

                        }

                        // Cleared even when the empty-input alert was shown, so the next row
                        // starts blank.
                        txtA.setText("");


                    } else if ((txtRespuesta.getText().toString().trim().length() == 0)) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Debes de seleccionar una respuesta para continuar").setTitle("Atención!!").setCancelable(false)
                                .setNeutralButton("Aceptar",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else
                        Siguiente();


                }

            });


            //Atras1
            btnAtras.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The test uses the position before moving back, so the button hides only when
                    // landing on row 0.
                    if (c.getPosition() <= 1)
                        btnAtras.setVisibility(Button.INVISIBLE);


                    //obtenemos una posicion()
                    int posicion = c.getPosition();
                    // Reopened so that answers saved since the cursor was built are shown when the
                    // previous row is redrawn.
                    c.close();
                    c = db.rawQuery("SELECT id,preguntaprimerapersona,desiono,complemento,pregunta3rapersona,pocicionnombre,A,B,C,D,respuesta,siestrue,A2,B2,C2,D2,respuesta2,tipo,nota FROM preguntas", null);
                    c.moveToPosition(posicion - 1);

                    // Drops any yes/no or follow-up state left from the row being left; Llenar
                    // sets it again from that row's desiono.
                    siono = 0;

                    Llenar();

                }

            });

            //BOTON
            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Accepts 1 to 20 characters after trimming. The text stored below is the
                    // untrimmed input.
                    if ((txtNombre.getText().toString().trim().length() == 0) || (txtNombre.getText().toString().trim().length() >= 21)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Debes de digitar tu nombre, no mayor a 20 caracteres").setTitle("Atención!!").setCancelable(false)
                                .setNeutralButton("Aceptar",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {

                        String n = txtNombre.getText().toString();
                        ContentValues registro = new ContentValues();
                        registro.put("respuesta", n);
                        // SQLite table names are case-insensitive, so "Preguntas" updates the
                        // queried preguntas table. id was set from row 0 by Llenar.
                        db.update("Preguntas", registro, "id=" + id, null);

                        Siguiente();

                    }


                }

            });


            //LLENA LA INTERFAZ
            Llenar();
        }
    });

        // In review mode the start screen is skipped by firing the start button's handler
        // directly.
        if(modo==2){BtnIni();}
        textView1.setTypeface(myTypeface2);
    }


    /**
     * In filling mode (modo 0), stores the owner's answer on row id according to siono: 0 plain
     * choice, 1 yes/no, 2 typed answer, 3 follow-up. In any other mode it scores the choice
     * against respuestaC and records wrong rows.
     */
    private void Guardar(String respuesta) {
        Log.d("MiTag", "quarterfinal" + siono);

        if (modo == 0) {


            if (siono == 0) {

                ContentValues registro = new ContentValues();
                registro.put("respuesta", respuesta);
                db.update("Preguntas", registro, "id=" + id, null);
                Siguiente();

            } else if (siono == 2) {

                ContentValues registro = new ContentValues();
                String[] lista = {"A", "B", "C", "D"};

                // For the region note, all four typed fields overwrite the options before the
                // answer is placed.
                if (Objects.equals("Ingresa según tu región", Rnota)) {
                    registro.put("A", txtA.getText().toString());
                    registro.put("B", txtB.getText().toString());
                    registro.put("C", txtC.getText().toString());
                    registro.put("D", txtD.getText().toString());
                }


                // The answer goes into whichever option column already equals it, so it always
                // appears among the options when the friend plays. An unmatched answer takes a
                // random column. Example: typed "X" matches none, nextInt(4) returns 2, and column
                // C gets "X", replacing any region value just put there.
                if (respuesta.equals(RA)) {
                    registro.put("A", respuesta);
                } else if (respuesta.equals(RB)) {
                    registro.put("B", respuesta);
                } else if (respuesta.equals(RC)) {
                    registro.put("C", respuesta);
                } else if (respuesta.equals(RD)) {
                    registro.put("D", respuesta);
                } else {
                    Random random = new Random();
                    int indice = random.nextInt(4);
                    registro.put(lista[indice], respuesta);
                }

                registro.put("respuesta", respuesta);
                db.update("Preguntas", registro, "id=" + id, null);
                siono = 0;
                Siguiente();
            } else if (siono == 3) {

                ContentValues registro = new ContentValues();
                registro.put("respuesta2", respuesta);
                db.update("Preguntas", registro, "id=" + id, null);
                siono = 0;
                Siguiente();
            } else if (siono == 1) {

                ContentValues registro = new ContentValues();
                registro.put("respuesta", respuesta);
                db.update("Preguntas", registro, "id=" + id, null);
                Log.d("MiTag", "guardarres" + respuesta);
                // A stored "si" reopens the same row as its follow-up (siono 3) instead of
                // advancing.
                if (Objects.equals("si", respuesta)) {
                    Log.d("MiTag", "guardarres" + respuesta);
                    siono = 3;
                    Llenar();

                } else
                    Siguiente();

            }

            Log.d("MiTag", "guardarfinal" + siono);
        } else {
            // Follow-up answers are scored once; clearing here stops the flag from leaking into
            // the next row.
            if (siono == 3&&modo==1) {
                siono = 0;
            }
            // Scoring compares against respuestaC, which Llenar set to the row's respuesta, or to
            // respuesta2 for a follow-up. Rtipo picks the counter; any value other than "fisico"
            // or "psicologico" counts under E.
            if (Objects.equals(respuestaC,respuesta)) {

                if(Objects.equals("fisico",Rtipo)){
                respuestasCorreF = respuestasCorreF + 1;}
                else if(Objects.equals("psicologico",Rtipo)){
                    respuestasCorreP = respuestasCorreP + 1;}
                    else{
                    respuestasCorreE = respuestasCorreE + 1;}

                // The follow-up is asked only when the friend correctly matches a stored "si".
                if (siono == 1&&modo==1) {
                    Log.d("MiTag", "guardar siono1 modo");
                    if (Objects.equals("si", respuesta)) {

                        siono = 3;
                        Llenar();

                    } else
                        Siguiente();

                } else
                    Siguiente();


            } else {

                if(Objects.equals("fisico",Rtipo)){
                    resIncoF = resIncoF + 1;}
                else if(Objects.equals("psicologico",Rtipo)){
                    resIncoP = resIncoP + 1;}
                else{
                    resIncoE = resIncoE + 1;}

                // Records the current cursor position so review mode can jump straight back to
                // this row.
                String n = String.valueOf(c.getPosition());
                respuestaInco[cont] = n;
                cont = cont + 1;
                Siguiente();



            }
        }


    }


    //Llenar
    private void Llenar() {
        Log.d("MiTag", "llenar");
        // Row 0 in filling mode is the name screen, which uses btnOk instead of the option
        // buttons.
        if ((c.getPosition()) == 0 && (modo == 0)) {
            txtResultado.setText("\n\n\n Digita tu nombre:");
            txtNombre.setVisibility(EditText.VISIBLE);
            btnA.setVisibility(Button.INVISIBLE);
            btnB.setVisibility(Button.INVISIBLE);
            btnC.setVisibility(Button.INVISIBLE);
            btnD.setVisibility(Button.INVISIBLE);


            btnSiguiente.setVisibility(Button.INVISIBLE);
            txtRespuesta.setVisibility(EditText.INVISIBLE);

            btnOk.setVisibility(Button.VISIBLE);

            //estraemos de la base de datos
            id = c.getString(0);
            String re = c.getString(10);


            //ingresamos a los datos
            txtNombre.setText("");
            // Prefills any name saved earlier, so refilling keeps it unless edited.
            txtNombre.append("" + re);


            txtA.setVisibility(EditText.INVISIBLE);
            txtB.setVisibility(EditText.INVISIBLE);
            txtC.setVisibility(EditText.INVISIBLE);
            txtD.setVisibility(EditText.INVISIBLE);

        } else if ((modo == 2)) {

            // In review mode, filling is handed to btnSiguiente's modo 2 branch, which shows the
            // next wrong answer.
            btnSiguiente.callOnClick();

        } else {

            btnOk.setVisibility(Button.INVISIBLE);
            txtRespuesta.setVisibility(EditText.VISIBLE);

            txtNombre.setVisibility(EditText.INVISIBLE);
            btnSiguiente.setVisibility(Button.VISIBLE);

            btnA.setVisibility(Button.VISIBLE);
            btnB.setVisibility(Button.VISIBLE);
            btnC.setVisibility(Button.VISIBLE);
            btnD.setVisibility(Button.VISIBLE);

            txtA.setVisibility(EditText.INVISIBLE);
            txtB.setVisibility(EditText.INVISIBLE);
            txtC.setVisibility(EditText.INVISIBLE);
            txtD.setVisibility(EditText.INVISIBLE);


            txtResultado.setText("");
            txtRespuesta.setText("");

            //estraemos de la base de datos

            id = c.getString(0);
            String pre, A, B, C, D, pre3r, comp, resp, st, resp2, A2, B2, C2, D2, nota, tipo;
            //st si o no - A2... respuestas 2
            int ds, val;

            pre = c.getString(1);
            // desiono and pocicionnombre must parse as integers, or parseInt throws. desiono 1
            // marks a yes/no row and 2 a typed-answer row.
            ds = Integer.parseInt(c.getString(2));
            comp = c.getString(3);
            pre3r = c.getString(4);
            val = Integer.parseInt(c.getString(5));
            A = c.getString(6);
            B = c.getString(7);
            C = c.getString(8);
            D = c.getString(9);
            resp = c.getString(10);
            st = c.getString(11);
            A2 = c.getString(12);
            B2 = c.getString(13);
            C2 = c.getString(14);
            D2 = c.getString(15);
            resp2 = c.getString(16);
            tipo = c.getString(17);
            nota = c.getString(18);

            RA = A;
            RB = B;
            RC = C;
            RD = D;
            Rnota = nota;
            Rtipo= tipo;

            // An empty C or D option hides its button, giving two- or three-option questions.
            if (C.length() == 0) {
                btnC.setVisibility(Button.INVISIBLE);
            } else {
                btnC.setVisibility(Button.VISIBLE);
            }
            if (D.length() == 0) {
                btnD.setVisibility(Button.INVISIBLE);
            } else {
                btnD.setVisibility(Button.VISIBLE);
            }

            //Para la si o no
            if ((ds == 1) && (siono == 0)) {
                Log.d("MiTag", "llenar sino1");
                siono = 1;
            }

            //ingresamos a los datos
            btnA.setText("" + A);
            btnB.setText("" + B);
            btnC.setText("" + C);
            btnD.setText("" + D);

            // The friend sees the third-person wording with the owner's name; txtRespuesta is
            // hidden so the stored answer stays unseen. Example with nombre "Ana" and
            // pocicionnombre 1: "¿Ana " followed by the third-person text.
            if (modo==1) {
                if(siono==3) {
                 txtResultado.append("" + st);
                txtRespuesta.setVisibility(EditText.INVISIBLE);}

                else {
                    //El nombre antes de la pregunta
                    if (val == 1) {
                        txtResultado.append("¿" + nombre + " " + pre3r);
                    }
                    //El nombre despues de la pregunta
                    else if (val == 2) {
                        txtResultado.append(" " + pre3r + "  " + nombre + "?");
                    }
                    //mi pareja no prende la luz la luz sin mi pareja
                    else if (val == 3) {
                        txtResultado.append(comp + " " + nombre + " " + pre3r);
                    } else {
                        txtResultado.append(" " + pre3r);
                    }

                    txtRespuesta.setVisibility(EditText.INVISIBLE);
                }

                // A follow-up is scored against respuesta2 and a normal question against
                // respuesta.
                respuestaC = siono == 3 ? resp2 : resp;
                // In quiz mode only an option tap moves on, and going back is not offered.
                btnSiguiente.setVisibility(Button.INVISIBLE);
                btnAtras.setVisibility(Button.INVISIBLE);

            } else {
                if (siono == 3) {

                    txtResultado.append(" " + st);
                    respuestaC=resp2;

                } else {

                    txtResultado.append(" " + pre);
                    txtRespuesta.append("Respuesta: " + resp);
                }

                //respuesta  si o no
                if ((txtRespuesta.getText().toString().trim().length() <= 11) && (modo==0)) {
                    btnSiguiente.setVisibility(Button.INVISIBLE);
                } else
                    btnSiguiente.setVisibility(Button.VISIBLE);
            }

            // Typed-answer rows are typed only while filling. Guardar copies the typed answer into
            // an option column, so in quiz mode these rows show as normal buttons.
            if ((ds == 2) && (modo == 0)) {
                siono = 2;

                btnA.setVisibility(Button.INVISIBLE);
                btnB.setVisibility(Button.INVISIBLE);
                btnC.setVisibility(Button.INVISIBLE);
                btnD.setVisibility(Button.INVISIBLE);
                txtA.setVisibility(EditText.VISIBLE);
                txtB.setVisibility(EditText.INVISIBLE);
                txtC.setVisibility(EditText.INVISIBLE);
                txtD.setVisibility(EditText.INVISIBLE);


                // Must be visible here, since btnSiguiente's siono 2 branch is what submits the
                // typed answer.
                btnSiguiente.setVisibility(Button.VISIBLE);


                txtA.setHint("ingresa respuesta correcta");

                if (nota.length() > 0) {

                    btnA.setVisibility(Button.INVISIBLE);
                    btnB.setVisibility(Button.INVISIBLE);
                    btnC.setVisibility(Button.INVISIBLE);
                    btnD.setVisibility(Button.INVISIBLE);
                    txtA.setVisibility(EditText.VISIBLE);

                    // For the region note all four fields show, prefilled with the current B–D
                    // options, so the owner can rewrite every option.
                    if (Objects.equals("Ingresa según tu región", nota)) {
                        txtB.setVisibility(EditText.VISIBLE);
                        txtC.setVisibility(EditText.VISIBLE);
                        txtD.setVisibility(EditText.VISIBLE);
                        txtB.setText("" + B);
                        txtC.setText("" + C);
                        txtD.setText("" + D);
                    }

                    // The note itself is shown as an example dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("" + nota).setTitle("Ejemplo").setCancelable(false)
                            .setNeutralButton("Aceptar",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    txtA.setHint("ingresa respuesta correcta");

                }

                //respuesta 2
            } else if (siono == 3) {
                Log.d("MiTag", "llenar if" + siono);
                btnA.setText("" + A2);
                btnB.setText("" + B2);
                btnC.setText("" + C2);
                btnD.setText("" + D2);

                btnC.setVisibility(Button.VISIBLE);
                btnD.setVisibility(Button.VISIBLE);

                if (resp2.length() > 0) {
                    txtRespuesta.setVisibility(EditText.VISIBLE);
                    txtRespuesta.setText("" + resp2);
                }

                txtRespuesta.setVisibility(EditText.INVISIBLE);

            }

        }

    }


    // Metodo SIGUIENTE
    private void Siguiente() {

        Log.d("MiTag", "siguiente");
        // moveToNext runs before the modo test, so the cursor advances even in review mode. When
        // it fails in filling mode, the restart lets onCreate see row 45 filled and switch to
        // quiz mode.
        if ((c.moveToNext()) && (modo < 2)) {

            // Row 1 is the first question, so going back is offered only from row 2 onward.
            if (c.getPosition() > 1) {
                btnAtras.setVisibility(Button.VISIBLE);
            } else
                btnAtras.setVisibility(Button.INVISIBLE);

            //LLENA LA INTERFAZ
            Llenar();
        } else {
            // After the quiz, the split counts and wrong positions go to Preguntas, and this
            // activity ends.
            if(modo==1){
            Intent intent = new Intent(MainActivity.this, Preguntas.class);

            intent.putExtra("array", respuestaInco);
            intent.putExtra("tipo", amigPare);
                intent.putExtra("correctasF", respuestasCorreF);
                intent.putExtra("incoF", resIncoF);
                intent.putExtra("correctasP", respuestasCorreP);
                intent.putExtra("incoP", resIncoP);
                intent.putExtra("correctasE", respuestasCorreE);
                intent.putExtra("incoE", resIncoE);

            startActivity(intent);
            finish();}
            else {


                // Restarting re-runs onCreate, so a completed row 45 switches the next screen to
                // the hand-over and quiz mode.
                MainActivity.reiniciarActivity(MainActivity.this);
                finish();

           }

        }


    }


    /**
     * Relaunches the given activity's own class with an intent that has no extras, so the new
     * instance starts as a plain launch, then finishes the old one.
     */
    public static void reiniciarActivity(Activity actividad){

        Intent intent=new Intent();

        intent.setClass(actividad, actividad.getClass());

        //llamar a la misma activity

        actividad.startActivity(intent);

        //finalizo activity actual

        actividad.finish();

    }


    //Creacion del menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true makes the inflated menu show.
        return true;


    }

    public void onResume() {

        super.onResume();
    }


    /**
     * Fires the start button's handler on the static button; onCreate must have assigned btnInicio
     * before this is called.
     */
    public static void BtnIni() {
        btnInicio.callOnClick();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }


}
